/*
 * Payment screen for a booked order. initActivity reads token and order_sn from the intent and
 * loads the order. On success, setViewData fills in the order number, name, amount and one radio
 * button per pay way; on failure, loadFail shows a toast and a reload action. The pay button calls
 * payByWeiXin, which stores the order in Preference, fetches the WeChat prepay fields from the
 * backend and sends a pay request through the WeChat SDK.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.BookPayBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.WeiXinPayBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 支付订单: the order's amount and pay ways; paying hands the order to WeChat, whose result comes
 * back through WXPayEntryActivity and BookTrainPayStateActivity.
 */
public class BookTrainPayActivity extends BasicActivity {
    @ViewInject(R.id.ll_loading)
    LoadingView llLoading;
    @ViewInject(R.id.tv_order_sn)
    TextView tvOrderSn;
    @ViewInject(R.id.tv_name)
    TextView tvName;
    @ViewInject(R.id.tv_price)
    TextView tvPrice;
    @ViewInject(R.id.rg_pay)
    RadioGroup rgPay;

    private String token;
    private String order_sn;
    /**
     * Null until the order has loaded; the pay button does nothing while it is null.
     */
    private BookPayBean bean;

    @Override
    public int getResource() {
        return R.layout.activity_booktrainpay;
    }

    @Override
    public void initActivity() {
        token = getIntent().getStringExtra("token");
        order_sn = getIntent().getStringExtra("order_sn");
        loadData();
    }

    private void loadData() {
        HttpApi.getBookPay(token, order_sn, new XUtilsHttpCallback(ApiInt.BookPay, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                // A null result is handled as a failure with the no-data message.
                bean = (BookPayBean) result.getResult();
                if (bean != null) {
                    setViewData();
                } else {
                    loadFail(getString(R.string.nodata));
                }
            }
        }));
    }

    private void setViewData() {
        llLoading.setVisibility(View.GONE);
        tvOrderSn.setText(bean.getOrder_sn());
        tvName.setText(bean.getReal_name());
        // Shown as the yuan sign, the amount and 元; for example, an amount of 120 reads ￥ 120元.
        tvPrice.setText("￥ " + bean.getAmount_order() + "元");
        // Cleared first so that a reload does not add the pay ways twice.
        rgPay.removeAllViews();
        if (bean.getPay_way() != null) {
            for (BookPayBean.PayWayEntity way : bean.getPay_way()) {
                RadioButton radioButton = new RadioButton(this);
                // Each button's id is the pay way's id, which must parse as an integer.
                // rgPay.check below relies on the same id.
                radioButton.setId(Integer.valueOf(way.getPay_id()));
                radioButton.setText(way.getPay_name());
                rgPay.addView(radioButton);
            }
            // The first pay way is checked by default.
            if (bean.getPay_way().size() > 0) {
                rgPay.check(Integer.valueOf(bean.getPay_way().get(0).getPay_id()));
            }
        }
    }

    private void loadFail(String message) {
        showToast(this, message, Toast.LENGTH_SHORT);
        // The loading view switches to a reload action that repeats the same request.
        llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
            @Override
            public void reload() {
                loadData();
            }
        });
    }

    @Event(value = {R.id.btn_back, R.id.btn_pay}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                if (bean != null) {
                    // testPay false marks this as a booking payment rather than an exam-fee one.
                    payByWeiXin(this, token, order_sn, bean.getAmount_order(), false);
                }
                break;
        }
    }

    /**
     * Keeps the order for WXPayEntryActivity, asks the backend for the WeChat prepay fields and
     * sends them to WeChat. testPay marks an exam-fee order, whose result goes back to
     * TestPayActivity.
     */
    static void payByWeiXin(final BasicActivity activity, String token, String order_sn, String price, boolean testPay) {
        // Stored and committed before any network call. Each payment overwrites the previous
        // values under these keys.
        Preference.getInstance().putString("order_sn", order_sn);
        Preference.getInstance().putString("OrderPrice", price);
        Preference.getInstance().putBoolean("TestPay", testPay);
        // activity.loading is the dialog that BasicActivity.onCreate creates, so the caller must
        // already be past onCreate.
        activity.loading.show();
        HttpApi.getWeiXinPay(token, order_sn, new XUtilsHttpCallback(ApiInt.WeiXinPay, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                activity.loading.dismiss();
                activity.showToast(activity, ex.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                activity.loading.dismiss();
                WeiXinPayBean bean = (WeiXinPayBean) result.getResult();
                // A success answer without prepay data shows a retry toast and sends nothing to
                // WeChat.
                if (bean == null) {
                    activity.showToast(activity, "请重新再试", Toast.LENGTH_SHORT);
                    return;
                }
                // The fields are copied one to one from the backend's answer. The signature is
                // computed by the backend, not here.
                PayReq req = new PayReq();
                req.appId = bean.getAppid();
                req.partnerId = bean.getPartnerid();
                req.prepayId = bean.getPrepayid();
                req.packageValue = bean.getPackage_value();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.sign = bean.getSign();
                IWXAPI api = WXAPIFactory.createWXAPI(activity, bean.getAppid());
                // The app id is registered with the WeChat SDK before sendReq is called.
                api.registerApp(bean.getAppid());
                api.sendReq(req);
            }
        }));
    }
}
