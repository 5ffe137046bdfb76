/*
 * Shows the details of one signup product loaded from the server and lets the user go on to enter
 * signup information. initActivity reads the area name, token, space id and enrollment flag from
 * the starting intent, then calls loadData. On success the loading view is hidden and initView
 * fills the texts, the icon and two lists of rows from the bean. On failure the loading view
 * offers a reload that repeats the request.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.SignUpDetailBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import java.util.List;

/**
 * 报名详情页
 */
public class SignupDetailActivity extends BasicActivity {

    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.ll_privilege)
    LinearLayout llPrivilege;
    @InjectView(R.id.ll_fee_explain)
    LinearLayout llFeeExplain;
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Null until a request succeeds; initView reads it, so initView must only run after onSuccess
     * has set it.
     */
    SignUpDetailBean bean;

    private String token;   // 用户登录token
    private String space_id;
    private String area_name;
    private boolean isEnroll;    // 判断是否报名

    @Override
    public int getResource() {
        return R.layout.activity_signupdetail;
    }

    @Override
    public void initActivity() {
        // An already enrolled user sees the details but gets no confirm button.
        isEnroll = getIntent().getBooleanExtra("IsEnroll", false);
        if (isEnroll) {
            btnConfirm.setVisibility(View.GONE);
        }
        area_name = getIntent().getStringExtra("area_name");
        token = getIntent().getStringExtra("token");
        space_id = getIntent().getStringExtra("space_id");
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {

        HttpApi.getEnrollDetail(area_name, token, space_id, new XUtilsHttpCallback(ApiInt.EnrollDetail,
                new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {
                        // Each failure re-arms the reload prompt, so the user can retry any number
                        // of times, and every retry repeats this whole request.
                        llLoading.setReload("点击重新加载", new LoadingView.Reload() {
                            @Override
                            public void reload() {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        llLoading.setVisibility(View.GONE);
                        // The callback is built for ApiInt.EnrollDetail, and the result is cast to
                        // SignUpDetailBean on that basis.
                        bean = (SignUpDetailBean) result.getResult();
                        initView();
                    }
                }));
    }

    /**
     * Each text is set only when the bean value is neither null nor empty, so blank data leaves
     * the layout's own text in place.
     */
    private void initView() {

        // 产品图标
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), ivIcon);
        }

        // 产品标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        }

        // 副标题
        if (!TextUtils.isEmpty(bean.getSub_title())) {
            tvSubtitle.setText(bean.getSub_title());
        }

        // 产品简介
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setText(bean.getContent());
        }

        // 报名费用
        if (!TextUtils.isEmpty(bean.getEnroll_fee())) {
            tvPrice.setText(bean.getEnroll_fee());
        }

        // 课程特权
        List<SignUpDetailBean.PrivilegeEntity> privilege = bean.getPrivilege();
        if (privilege != null && privilege.size() > 0) {
            for (int i = 0; i < privilege.size(); i++) {
                // Each entry gets a fresh row from the same item layout. Inflating with no parent
                // drops the row root's layout attributes, so the container's default params apply.
                // Rows are appended; for example, three privileges add three rows in list order
                // after any rows already there.
                LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.itemenroll_privilege, null);
                TextView tv_title = (TextView) ll.findViewById(R.id.tv_title);
                TextView tv_content = (TextView)ll.findViewById(R.id.tv_content);

                tv_title.setText(privilege.get(i).getTitle());
                tv_content.setText(privilege.get(i).getContent());
                llPrivilege.addView(ll);
            }
        }

        // 缴费说明
        List<SignUpDetailBean.FeeExplainEntity> fee_explain = bean.getFee_explain();
        if (fee_explain != null && fee_explain.size() > 0) {
            for (int i = 0; i < fee_explain.size(); i++) {
                // Fee explanations reuse the privilege row layout and are filled the same way into
                // their own container.
                LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.itemenroll_privilege, null);
                TextView tv_title = (TextView) ll.findViewById(R.id.tv_title);
                TextView tv_content = (TextView)ll.findViewById(R.id.tv_content);
                tv_title.setText(fee_explain.get(i).getTitle());
                tv_content.setText(fee_explain.get(i).getContent());
                llFeeExplain.addView(ll);
            }
        }

    }

    @OnClick({R.id.ll_mobile, R.id.btn_back, R.id.btn_confirm})
    public void onClick(View view) {

        switch (view.getId()) {
            // 拨打电话
            case R.id.ll_mobile:
                callPhone("020-55500000");
                break;
            // 返回
            case R.id.btn_back:
                finish();
                break;
            // Unlike back, confirm does not finish this screen, so returning from the info screen
            // lands here again.
            case R.id.btn_confirm:   // 确定
                Intent intent = new Intent(SignupDetailActivity.this, EnterSignUpInfoActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("space_id", space_id);
                startActivity(intent);
                break;
        }
    }
}
