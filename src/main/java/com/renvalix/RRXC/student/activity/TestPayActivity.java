/*
 * Shows the exam subjects the member can sign up for, orders the chosen one, hands payment to
 * WeChat, and then shows the resulting order. loadData fetches the subjects and rebuilds the radio
 * group, and entries keeps each button's values in the same order. commit maps the checked button
 * back to its entry, creates the order, stores order_sn and starts payment. A TestPayEvent
 * delivered on EventBus triggers onEvent, which fetches that order's details and reloads the
 * subject list.
 */
package com.renvalix.RRXC.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.BookCommitBean;
import com.renvalix.RRXC.student.bean.EnrollSubjectBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.TestPayDetailBean;
import com.renvalix.RRXC.student.event.TestPayEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 考试费用: the exam subjects and their fees; a chosen subject is ordered and paid through WeChat,
 * and the order is shown as the backend reports it once the payment result comes back.
 */
public class TestPayActivity extends BasicActivity {
    @ViewInject(R.id.ll_loading)
    LoadingView llLoading;
    @ViewInject(R.id.rg_subject)
    RadioGroup rgSubject;
    @ViewInject(R.id.ll_result)
    LinearLayout llResult;
    @ViewInject(R.id.tv_order_sn)
    TextView tvOrderSn;
    @ViewInject(R.id.tv_subject)
    TextView tvSubject;
    @ViewInject(R.id.tv_price)
    TextView tvPrice;
    @ViewInject(R.id.tv_order_state)
    TextView tvOrderState;
    @ViewInject(R.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Index 0 is empty so that subject ids 1 to 4 index this array directly; for example, subject
     * 2 is shown as "科目二".
     */
    private static final String[] SUBJECTS = {"", "科目一", "科目二", "科目三", "科目四"};
    private String token;
    /**
     * Written by commit when an order is created and read by onEvent when the payment result
     * arrives.
     */
    private String order_sn;
    /**
     * subject_id, entry_type and entry_fee of each radio button, by its index.
     */
    private List<String[]> entries = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered here and unregistered in onDestroy, so TestPayEvent is
        // delivered only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getResource() {
        return R.layout.activity_testpay;
    }

    @Override
    public void initActivity() {
        token = Preference.getInstance().getString("token");
        loadData();
    }

    private void loadData() {
        HttpApi.getTestPay(token, new XUtilsHttpCallback(ApiInt.TestPay, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                showToast(TestPayActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
                // On failure the loading view turns into a reload prompt whose action repeats the
                // same request.
                llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
                    @Override
                    public void reload() {
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                EnrollSubjectBean bean = (EnrollSubjectBean) result.getResult();
                llLoading.setVisibility(View.GONE);
                // The check is cleared, the buttons are removed and entries is emptied together,
                // so a reload replaces the list instead of adding to it and button ids restart
                // from 1.
                rgSubject.clearCheck();
                rgSubject.removeAllViews();
                entries.clear();
                if (bean != null && bean.getNormal() != null) {
                    for (EnrollSubjectBean.NormalEntity e : bean.getNormal()) {
                        // Regular entries are added before make-up entries, and that order fixes
                        // each button's id and its index in entries.
                        addEntry(e.getSubject_id(), e.getEntry_type(), e.getEntry_fee(), e.getDisable(), "报考");
                    }
                }
                if (bean != null && bean.getMakeup() != null) {
                    for (EnrollSubjectBean.MakeupEntity e : bean.getMakeup()) {
                        addEntry(e.getSubject_id(), e.getEntry_type(), e.getEntry_fee(), e.getDisable(), "补考");
                    }
                }
            }
        }));
    }

    private void addEntry(int subject, int entryType, String fee, int disable, String kind) {
        RadioButton radioButton = new RadioButton(this);
        // The id is taken from the count before the add, so button ids run 1, 2, 3 and so on, and
        // button n matches entries.get(n - 1).
        radioButton.setId(entries.size() + 1);
        // A subject id outside 1 to 4 is shown as the bare number, for example "7".
        String name = subject > 0 && subject < SUBJECTS.length ? SUBJECTS[subject] : subject + "";
        radioButton.setText(name + " " + kind + "    ￥" + fee + (disable != 0 ? "  (不可报考)" : ""));
        // A nonzero disable greys out the button and adds the not-available note, so that entry
        // cannot be checked.
        radioButton.setEnabled(disable == 0);
        rgSubject.addView(radioButton);
        // Stores subject, entry type and fee as strings; commit sends the first two and passes the
        // fee to the payment step.
        entries.add(new String[]{subject + "", entryType + "", fee});
    }

    @Event(value = {R.id.btn_back, R.id.btn_pay}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                commit();
                break;
        }
    }

    private void commit() {
        int checked = rgSubject.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, and the range check also
        // rejects any id without a matching entry.
        if (checked < 1 || checked > entries.size()) {
            showToast(this, "请选择报考科目", Toast.LENGTH_SHORT);
            return;
        }
        // final so the success callback can still read the fee in entry[2] after the request
        // returns.
        final String[] entry = entries.get(checked - 1);
        loading.show();
        HttpApi.getTestCommit(token, entry[0], entry[1], new XUtilsHttpCallback(ApiInt.TestCommit, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loading.dismiss();
                showToast(TestPayActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loading.dismiss();
                BookCommitBean bean = (BookCommitBean) result.getResult();
                // A success response without an order body creates nothing and asks the member to
                // try again.
                if (bean == null) {
                    showToast(TestPayActivity.this, "请重新再试", Toast.LENGTH_SHORT);
                    return;
                }
                order_sn = bean.getOrder_sn();
                // The saved order_sn and the entry's fee are passed to BookTrainPayActivity's
                // WeChat payment helper.
                BookTrainPayActivity.payByWeiXin(TestPayActivity.this, token, order_sn, entry[2], true);
            }
        }));
    }

    @Subscribe
    public void onEvent(TestPayEvent testPayEvent) {
        // Looks up the order that the most recent commit stored in order_sn.
        HttpApi.getOrderDetail(token, order_sn, new XUtilsHttpCallback(ApiInt.TestPayDetail, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                showToast(TestPayActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                TestPayDetailBean bean = (TestPayDetailBean) result.getResult();
                if (bean != null) {
                    llResult.setVisibility(View.VISIBLE);
                    tvOrderSn.setText("订单号: " + bean.getOrder_sn());
                    tvSubject.setText(bean.getSubject_name() + " " + bean.getEntry_type());
                    tvPrice.setText("￥ " + bean.getTotal_fee());
                    tvOrderState.setText(bean.getOrder_status());
                    tvOrderTime.setText("下单时间: " + bean.getCreate_time());
                }
                // After the detail succeeds the subject list is fetched again, whether or not a
                // body came back.
                loadData();
            }
        }));
    }
}
