/*
 * Shows the outcome of a booking payment from the intent extras isSuccess, order_sn, price and
 * payWay, using the same layout for both outcomes. On success it first closes BookTrainPayActivity
 * through AppManager, then fills in the order number, amount and payment method. On failure it
 * fills the same fields, swaps in the failure icon and texts, and hides the order-detail and home
 * buttons so only back remains. The order-detail button opens OrderDetailActivity with the stored
 * token and order_sn, then closes this screen.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.library.utils.AppManager;
import com.renvalix.RRXC.student.R;

public class BookTrainPayStateActivity extends BasicActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_pay)
    ImageView ivPay;
    @InjectView(R.id.tv_pay)
    TextView tvPay;
    @InjectView(R.id.tv_pay_order_number)
    TextView tvPayOrderNumber;
    @InjectView(R.id.tv_opay_money)
    TextView tvOpayMoney;
    @InjectView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @InjectView(R.id.btn_orderdetail)
    Button btnOrderdetail;
    @InjectView(R.id.btn_main)
    Button btnMain;
    private boolean isSuccess;
    private String order_sn;
    private String price;
    private String payWay;

    @Override
    public int getResource() {
        return R.layout.activity_train_payment_fail;
    }

    @Override
    public void initActivity() {
        // A missing isSuccess extra counts as a failed payment.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        order_sn = getIntent().getStringExtra("order_sn");
        price = getIntent().getStringExtra("price");
        payWay = getIntent().getStringExtra("payWay");
        if (isSuccess) {
            // 关闭之前的页面
            AppManager.getInstance().finishActivity(BookTrainPayActivity.class);
            showPay();
        } else {
            showPayFail();
        }
    }

    private void showPayFail() {
        showPay();
        ivPay.setBackgroundResource(R.mipmap.home_fail);
        tvPay.setText("支付失败");
        tvTitle.setText("支付失败");
        btnMain.setVisibility(View.GONE);
        btnOrderdetail.setVisibility(View.GONE);
    }

    /**
     * An empty or missing extra leaves the layout's own text in that field.
     */
    private void showPay() {
        if (!TextUtils.isEmpty(order_sn))
            tvPayOrderNumber.setText(order_sn);
        if (!TextUtils.isEmpty(price))
            tvOpayMoney.setText(price);
        if (!TextUtils.isEmpty(payWay))
            tvPayStyle.setText(payWay);
    }

    @OnClick({R.id.btn_back, R.id.btn_orderdetail, R.id.btn_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_orderdetail:
                gotoNext();
                break;
            // The home button only closes this screen; it starts nothing.
            case R.id.btn_main:
                finish();
                break;
        }
    }

    private void gotoNext() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        String token = Preference.getInstance().getString("token");
        intent.putExtra("token", token);
        intent.putExtra("order_sn", order_sn);
        startActivity(intent);
        // Finishing after starting the detail screen keeps this result page out of the back stack.
        finish();
    }

}
