/*
 * Receives WeChat SDK callbacks delivered by intent and, for a pay response, shows a success or
 * failure dialog and reports the result to the server. The flow runs from onCreate or onNewIntent
 * through handleIntent to onResp, then payCallback, processResult and finally gotoNext. onResp
 * sets pay_result and paystate before payCallback reads them, and payCallback loads the order
 * fields from Preference that gotoNext later passes on. A test payment ends by posting an event
 * and closing; any other payment opens the pay-state screen.
 */
package com.renvalix.RRXC.student.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.BookTrainPayStateActivity;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.TestPayEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
    
    /**
     * Sent to the server as the string "1" or "0" by payCallback.
     */
    int pay_result = 0;//支付状态 1= 支付成功 0= 支付失败
    boolean isTestPay = false;
    String token,order_sn,price;
    /**
     * Chooses the posted event value or the isSuccess extra once the server report finishes.
     */
    boolean paystate = false;

	AlertDialog.Builder builder ;
	AlertDialog dialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent current when this activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// type 5 is the WeChat pay response
		if (resp.getType() == 5 ){
			builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_tip);
		// Only errCode 0 counts as success; any other code is handled as a failure.
		if(resp.errCode ==0){
			pay_result = 1;
			paystate = true;
			builder.setMessage(getString(R.string.pay_result_callback_msg, "成功"));
		}else{
			pay_result = 0;
			paystate = false;
			builder.setMessage(getString(R.string.pay_result_callback_msg, "失败"));
		}
			// processResult dismisses the dialog built below once the report completes, whichever
			// way it ends.
			payCallback();
		dialog = builder.create();
		dialog.show();
		}
		
	}

	private void payCallback() {
		
    	isTestPay = Preference.getInstance().getBoolean("TestPay",false);
    	token = Preference.getInstance().getString("token");
    	order_sn =Preference.getInstance().getString("order_sn");
    	price=Preference.getInstance().getString("OrderPrice");
		// The order fields read above must already be stored in Preference, or empty values are
		// reported.
		HttpApi.getPayCallBack(token, pay_result + "", order_sn, new XUtilsHttpCallback(ApiInt.BookPayCallback, new XUtilsHttpCallback.Callback() {
			
			@Override
			public void onSuccess(ReturnBean result, int apiInt) {
				
				processResult();
			}
			
			@Override
			public void onFail(int apiInt, ReturnBean ex) {
				
				// A failed report continues exactly like a successful one, so the user always
				// moves on.
				processResult();
			}
		}));
	}
	private void processResult() {
		
		if(dialog!=null&&dialog.isShowing()){
			dialog.dismiss();
		}
		if(isTestPay){
			// Clearing the flag keeps the next payment from being treated as a test.
			Preference.getInstance().putBoolean("TestPay",false);
			if(paystate){
				EventBus.getDefault().post(new TestPayEvent(new Intent("TestPay").putExtra("TestPay", true)));
			}else{
				EventBus.getDefault().post(new TestPayEvent(new Intent("TestPay").putExtra("TestPay", false)));
			}
			finish();
		}
		else{
			gotoNext(paystate);
		}
		
	}
	/**
	 * The parameter shadows the field but carries the same value.
	 */
	private void gotoNext(boolean paystate) {
    	Intent intent = new Intent(this,BookTrainPayStateActivity.class);
    	intent.putExtra("isSuccess", paystate);
    	intent.putExtra("payWay", "微信支付");
    	intent.putExtra("order_sn", order_sn);
		intent.putExtra("price", price);
    	startActivity(intent);
    	finish();
	}
}
