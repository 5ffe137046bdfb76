/*
 * Shows the enrollment page for the user's city and routes the sign-up button. init reads the
 * saved token and city. initData loads the page only when a token exists. loadData requests the
 * enrollment index, and the callback either fills the views and records the enrollment state, or
 * shows a toast and a reload action. EventBus events for login, enrollment and logout reload the
 * page or reset the button.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.library.activity.BaseFragment;
import com.library.tool.Preference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.SignupDetailActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;
import com.renvalix.RRXC.student.bean.EnrollIndexBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.fragment_signup)
public class SignUpFragment extends BaseFragment {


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
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.btn_signup)
    Button btnSignup;
    /**
     * Empty or null means logged out. Clicks route to login, and initData skips loading.
     */
    private String token;
    private boolean isLoadData;
    private EnrollIndexBean bean;
    private String area_name;

    @Override
    protected void initListener() {

    }

    @Override
    protected void init() {

        // The city saved under "City" is the area sent to the server and passed to the next
        // screen.
        token = Preference.getInstance().getString("token");
        area_name = Preference.getInstance().getString("City"); // 获得城市名称;
    }

    @Override
    public void initData() {

        if (!TextUtils.isEmpty(token)) {
            loadData();
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.btn_signup})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                if (!TextUtils.isEmpty(token)) {
                    // isEnroll is only updated by setViewData, so before the first successful load
                    // a logged-in click goes to TrainAreaActivity.
                    if (!isEnroll) {
                        gotoNextStep(TrainAreaActivity.class);
                    } else {
                        gotoNextStep(SignupDetailActivity.class);
                    }
                } else {
                    gotoNextStep(LoginActivity.class);
                }
                break;

        }

    }

    /**
     * Every target gets the token, the area name and IsEnroll set to true, whatever the actual
     * enrollment state.
     */
    private void gotoNextStep(Class where) {
        Intent intent = new Intent(getActivity(), where);
        intent.putExtra("token", token);
        intent.putExtra("area_name", area_name);
        intent.putExtra("IsEnroll", true);
        startActivity(intent);
    }


    /**
     * Re-reads the token because a Login event may have changed it since init.
     */
    private void loadData() {
        llLoading.setVisibility(View.VISIBLE);
        token = Preference.getInstance().getString("token");
        if (TextUtils.isEmpty(area_name)) {
            area_name = Preference.getInstance().getString("City");
        }
        // If neither the field nor the preference holds a city, a fixed default city is used, so
        // the request is never sent without an area.
        if (TextUtils.isEmpty(area_name)) {
            area_name = "广州市";
        }

        HttpApi.getEnrollIndex(token, area_name, new XUtilsHttpCallback(
                ApiInt.EnrollIndex, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                // The failure message comes from the returned ReturnBean.
                loadFail(apiInt, ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadSuccess(result, apiInt);
            }
        }
        ));

    }

    private void loadSuccess(ReturnBean result, int apiInt) {

        llLoading.setVisibility(View.GONE);
        // The callback's result is expected to be an EnrollIndexBean for the EnrollIndex request.
        bean = (EnrollIndexBean) result.getResult();
        if (bean != null) {
            setViewData();
        } else {
            // A successful call with no payload is handled like a failure, using the no-data
            // message.
            loadFail(apiInt, getString(R.string.nodata));
        }

    }

    boolean isEnroll = false;

    private void setViewData() {
        // is_enroll 0 means not enrolled, and any other value counts as enrolled. The state is
        // also saved under "IsEnroll" for other screens to read.
        if (bean.getIs_enroll() == 0) {
            Preference.getInstance().putBoolean("IsEnroll", false);
            isEnroll = false;
            btnSignup.setText("申请报名");
        } else {
            Preference.getInstance().putBoolean("IsEnroll", true);
            isEnroll = true;
            btnSignup.setText("已报名");
        }
        // The button becomes visible only after data has loaded.
        btnSignup.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getIcon())) {
            ImageLoader.getInstance().displayImage(bean.getIcon(), ivIcon);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getSub_title())) {
            tvSubtitle.setText(bean.getSub_title());
        }

        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setText(bean.getContent());
        }
        if (!TextUtils.isEmpty(bean.getEnroll_fee())) {
            tvPrice.setText(bean.getEnroll_fee());
        }
    }

    private void loadFail(int apiInt, String message) {

        showToast(getActivity(), message, Toast.LENGTH_SHORT);
        // The reload action calls loadData again, which shows the loading view before the new
        // request.
        llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
            @Override
            public void reload() {
                loadData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events stop once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        // Events without an action are ignored.
        Intent intent = refreshUIEvent.intent;
        // Login and Enroll reload the page. Logout only clears the token and resets the button
        // text, so the next click leads to login while the old content stays visible.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Login") || intent.getAction().equals("Enroll")) {
                loadData();
            } else if (intent.getAction().equals("Logout")) {
                token = "";
                btnSignup.setText("申请报名");
            }
        }
    }


}
