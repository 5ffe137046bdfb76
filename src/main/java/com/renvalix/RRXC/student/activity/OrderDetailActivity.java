/*
 * Shows one order's details, fetched with the token and order number from the launching intent,
 * and lets the user cancel or delete the order. initActivity starts loadData, whose result fills
 * the views through setViewData and sets opType, which decides what btnOperate does. Cancelling
 * runs loadCancelReason, then showDialog to pick a reason, then cancelOrder; both requests report
 * to the shared loadSuccess and loadFail, told apart by their ApiInt tag. Deleting is confirmed
 * through a ContentDialog and closes the screen on success. A successful cancel or delete posts a
 * CancelEvent carrying a Refresh intent, and a cancel also reloads this page.
 */
package com.renvalix.RRXC.student.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.NetworkUtil;
import com.library.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.CancelReasonBean;
import com.renvalix.RRXC.student.bean.OrderDetailBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.CancelEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.ContentDialog;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

/**
 * Views come from activity_orderdetail through the injector; the loading dialog used below is
 * inherited, since this class does not declare it.
 */
public class OrderDetailActivity extends BasicActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @InjectView(R.id.iv_header)CircleImageView ivHeader;
    @InjectView(R.id.tv_name)TextView tvName;
    @InjectView(R.id.tv_mobile)TextView tvMobile;
    @InjectView(R.id.tv_subject)TextView tvSubject;
    @InjectView(R.id.tv_area)TextView tvArea;
    @InjectView(R.id.tv_car_num)TextView tvCarNum;
    @InjectView(R.id.tv_order_time)TextView tvOrderTime;
    @InjectView(R.id.tv_order_num)TextView tvOrderNum;
    @InjectView(R.id.tv_book_time)TextView tvBookTime;
    @InjectView(R.id.tv_practice_time)TextView tvPracticeTime;
    @InjectView(R.id.tv_price)TextView tvPrice;
    @InjectView(R.id.ll_loading)LoadingView llLoading;
    @InjectView(R.id.ll_time)LinearLayout llTime;
    @InjectView(R.id.ll_payed)LinearLayout llPayed;
    /**
     * btnCall is a LinearLayout, so the whole row acts as the call button.
     */
    @InjectView(R.id.btn_call)LinearLayout btnCall;
    @InjectView(R.id.btn_operate)Button btnOperate;
    @InjectView(R.id.tv_order_state)TextView tvOrderState;

    /**
     * Read once in initActivity and sent with every request made here.
     */
    private String token,order_sn;
    OrderDetailBean bean;
    /**
     * Stays -1 until the loaded details offer cancel (1) or delete (2); onClick acts only on those
     * two values.
     */
    private int opType = -1;
    private String order_status;

    @Override
    public int getResource() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initActivity() {
        token = getIntent().getStringExtra("token");
        order_sn = getIntent().getStringExtra("order_sn");
        loadData();
    }

    private void loadData(){
        // It is shown before the request and stays visible until a usable result arrives.
        llLoading.setVisibility(View.VISIBLE);
        // OrderDetail tags this request. The failure message comes from the returned bean.
        HttpApi.getOrderDetail(token, order_sn, new XUtilsHttpCallback(ApiInt.OrderDetail, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                // ex is read without a check, so the callback must pass a ReturnBean on failure.
                loadDataFail(apiInt, ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadDataSuccess(result, apiInt);
            }
        }));
    }

    private void loadDataFail(int apiInt,String message){
        // The loading view stays up and becomes a reload prompt whose action runs loadData again,
        // so the user can retry without leaving the screen.
        llLoading.setVisibility(View.VISIBLE);
        showToast(this,message,Toast.LENGTH_SHORT);
        llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
            @Override
            public void reload() {
                loadData();
            }
        });
    }
    private void loadDataSuccess(ReturnBean result,int apiInt){
        llLoading.setVisibility(View.GONE);
        // The cast assumes the OrderDetail request always delivers an OrderDetailBean; any other
        // result type throws here.
        bean = (OrderDetailBean) result.getResult();
        if(bean != null){
            setViewData();
        }else{
            // An empty result is handled like a failed request, using the no-data string as the
            // message.
            loadDataFail(apiInt, getString(R.string.nodata));
        }
    }

    private void setViewData(){
        // Each value is written only when non-empty, so a blank value leaves whatever the layout
        // or an earlier load put in that view.
        if(!TextUtils.isEmpty(bean.getCoach_name()))tvName.setText(bean.getCoach_name());
        if(!TextUtils.isEmpty(bean.getMobile()))tvMobile.setText(bean.getMobile());
        if(!TextUtils.isEmpty(bean.getCoach_plate()))tvCarNum.setText("车牌号: " + bean.getCoach_plate());
        if(!TextUtils.isEmpty(bean.getCoach_address()))tvArea.setText("预约场地地址: " + bean.getCoach_address());
        if(!TextUtils.isEmpty(bean.getBooking_subject())) tvSubject.setText(bean.getBooking_subject());
        if(!TextUtils.isEmpty(bean.getAvatar()))ImageLoader.getInstance().displayImage(bean.getAvatar(),ivHeader);
        if(!TextUtils.isEmpty(bean.getTotal_fee())) tvPrice.setText("￥ " + bean.getTotal_fee());
        if(!TextUtils.isEmpty(bean.getBooking_time())) tvBookTime.setText(bean.getBooking_time());
        if(!TextUtils.isEmpty(bean.getBooking_time())) tvPracticeTime.setText(bean.getBooking_time());
        if(!TextUtils.isEmpty(bean.getTotal_fee()))tvPrice.setText("￥ " + bean.getTotal_fee());
        if(!TextUtils.isEmpty(bean.getOrder_sn())) tvOrderNum.setText("订单号: " + bean.getOrder_sn());
        if(!TextUtils.isEmpty(bean.getOrder_status())) tvOrderState.setText(bean.getOrder_status());
        // For example, operation_type 0 hides the button, 1 offers cancel, and any other value,
        // such as 2 or 3, offers delete.
        if(bean.getOperation_type() == 0){
            btnOperate.setVisibility(View.GONE);
        }else if(bean.getOperation_type() == 1){
            btnOperate.setText("取 消 订 单");
            opType = 1;
            btnOperate.setVisibility(View.VISIBLE);
        }else{
            btnOperate.setText("删 除 订 单");
            opType = 2;
            btnOperate.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(bean.getCreate_time()))tvOrderTime.setText(bean.getCreate_time());
    }
    private Dialog dialog;
    private CancelReasonBean cancel;
    /**
     * CancelReason tags this request so loadSuccess can tell the reason list apart from the cancel
     * result.
     */
    private void loadCancelReason(){
        // The shared loading dialog is shown only if it is not already up, so it is never shown
        // twice.
        if(!loading.isShowing()){
            loading.show();
        }
        HttpApi.getCancelReason(token,order_sn, new XUtilsHttpCallback(ApiInt.CancelReason, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(apiInt, ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadSuccess(result, apiInt);
            }
        }));
    }
    private void loadSuccess(ReturnBean result,int apiInt){
        // This is shared by the reason fetch (CancelReason) and the cancel request (CancelOrder).
        // Any id other than CancelReason is treated as a completed cancel, which hides the button
        // and reloads the order.
        if(apiInt == ApiInt.CancelReason){
            if(loading.isShowing())
                loading.dismiss();
            // If getReasons is null or empty, no dialog opens, and the user sees only the loading
            // dialog closing.
            cancel = (CancelReasonBean) result.getResult();
            if(cancel.getReasons() != null && cancel.getReasons().size() > 0)
                showDialog();
        }else{
            if(loading.isShowing()){
                loading.dismiss();
            }
            // The button is hidden at once; the reload that follows sets its text and visibility
            // again from the fresh operation_type.
            btnOperate.setVisibility(View.GONE);
            EventBus.getDefault().post(new CancelEvent(new Intent("Refresh")));
            EventBus.getDefault().post(new CancelEvent(new Intent("Refresh")));
            loadData();
        }
    }

    /**
     * Serves both cancel requests: it only closes the loading dialog and shows the message,
     * leaving the order view unchanged.
     */
    private void loadFail(int apiInt,String message){
        if(loading.isShowing()){
            loading.dismiss();
        }
        showToast(this,message,Toast.LENGTH_SHORT);
    }

    /**
     * TargetApi marks the API 17 calls below (text alignment, layout direction) for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showDialog(){
        // type is cleared on each showing, so a choice from an earlier showing cannot reach
        // confirm.
        type = -1;
        // The AlertDialog is built once and reused, but its content is set again each time, which
        // gives a fresh, empty radio group.
        if(dialog == null){
            dialog = new AlertDialog.Builder(this).create();
        }
        // show comes before setContentView on the window, because the AlertDialog installs its own
        // layout when it is first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dlg_cancel_book);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);
        RadioGroup rg = (RadioGroup) window.findViewById(R.id.rg_cancel);
        // One radio button per reason; a type string that Integer.valueOf cannot parse throws
        // while the list is built.
        for(int i=0;i<cancel.getReasons().size();i++){
            RadioButton radioButton = new RadioButton(this);
            // Each row fills the width at a fixed height of 100 with side margins of 80, all in
            // pixels rather than dp.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,100);
            params.leftMargin = 80;
            params.rightMargin = 80;
            radioButton.setLayoutParams(params);
            radioButton.setText(cancel.getReasons().get(i).getReason());
            radioButton.setTextColor(getResources().getColor(R.color.text_cancel_book));
            radioButton.setGravity(Gravity.START);
            radioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
            // RTL direction puts the radio mark on the far side of the row, while TEXT_START
            // aligns the reason text by its own direction.
            radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // the reason type doubles as the button id so the checked id is the selected type
            radioButton.setId(Integer.valueOf(cancel.getReasons().get(i).getType()));
            rg.addView(radioButton);
        }
        // Checking a button stores its id, which is the reason type, in type for confirm to send.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                type = checkedId;
            }
        });

        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a checked reason is sent; with type still -1 the user gets a toast and the
                // dialog stays open.
                if(type != -1){
                    cancelOrder();
                    dialog.dismiss();
                }else{
                    showToast(OrderDetailActivity.this,"请选择类型",Toast.LENGTH_SHORT);
                }
            }
        });
        // Touching outside closes the dialog without sending, just like the cancel button.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The reason type chosen in showDialog, or -1 when none is chosen; cancelOrder sends it as a
     * decimal string, so 3 becomes "3".
     */
    private int type = -1;
    private void cancelOrder(){
        if(!loading.isShowing()){
            loading.show();
        }
        // The CancelOrder tag routes a success into the else branch of loadSuccess, which hides
        // the button and reloads.
        HttpApi.getCancelOrder(token,order_sn,type+"",new XUtilsHttpCallback(ApiInt.CancelOrder, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(apiInt,ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadSuccess(result,apiInt);
            }
        }));
    }

    private ContentDialog mDialog;

    @OnClick({R.id.btn_back,R.id.btn_call,R.id.btn_operate})
    public void onClick(View v){
        // Reached both through the @OnClick binding and through the listeners the injector sets on
        // these three views.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_call:
                callPhone("020-55501234");
                break;
            case R.id.btn_operate:
                // Without a connection nothing is requested and only a toast is shown; when
                // online, an opType of -1 still does nothing.
                if(NetworkUtil.checkConnection(this)){
                    if(opType == 1){
                        loadCancelReason();
                    }else if(opType == 2){
                        showDeleteDialog();
                    }
                }else{
                    showToast(this,"请连接网络",Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    private int position = -1;
    private void showDeleteDialog(){
        position = getIntent().getIntExtra("Index",-1);
        order_status = getIntent().getStringExtra("Type");
        // The ContentDialog and its listeners are built on the first tap and reused afterwards;
        // the listeners read token and order_sn only when clicked.
        if(mDialog == null){
            mDialog = new ContentDialog(OrderDetailActivity.this);
            mDialog.setMsgText("确认删除订单?");
            mDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm dialog closes before the request starts; loading.show runs just
                    // after the request begins, and both callbacks close it.
                    mDialog.dismiss();
                    HttpApi.getOrderDelete(token, order_sn, new XUtilsHttpCallback(ApiInt.DeleteOrder, new XUtilsHttpCallback.Callback() {
                        @Override
                        public void onFail(int apiInt, ReturnBean ex) {
                            if(loading.isShowing()){
                                loading.dismiss();
                            }
                            showToast(OrderDetailActivity.this,ex.getMsg(),Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(ReturnBean result, int apiInt) {
                            loading.dismiss();
                            // After a delete, the screen closes instead of reloading, since the
                            // order no longer exists to show.
                            EventBus.getDefault().post(new CancelEvent(new Intent("Refresh")));
                            finish();
                        }
                    }));
                    loading.show();
                }
            });
            mDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }
}
