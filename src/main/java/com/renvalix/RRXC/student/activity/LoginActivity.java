/*
 * Runs the SMS login screen. Requesting a code first validates the mobile number and sends it. On
 * success it keeps the token from the reply and locks the code button for a 60-second countdown.
 * Logging in validates the mobile, the code and the agreement box, then sends mobile, code and
 * that token. A successful login replaces the stored login record, saves token and mobile to
 * preferences, posts a RefreshUIEvent with action Login and closes the screen; without a prior
 * code request the token sent is empty.
 */
package com.renvalix.RRXC.student.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.library.utils.NetworkUtil;
import com.library.utils.StringUtil;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.StudentLoginBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.Event;

/**
 * 登录
 */
public class LoginActivity extends BasicActivity {
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
	
	HttpApi mHttpApi;
	
	@InjectView(R.id.et_mobile)
	EditText etMobile;
	@InjectView(R.id.et_code)
	EditText etCode;
	@InjectView(R.id.tv_code)
	TextView tvCode;
	@InjectView(R.id.cb_agreement)
	CheckBox cbAgreement;
	
	DbManager manager;
	
	/**
	 * Refreshed from the edit texts by checkMobile and checkCode on every attempt, so each request
	 * uses the current trimmed input.
	 */
	private String mobile = "";
	/**
	 * Set from the code request's reply and passed to login; it stays empty until a code request
	 * succeeds.
	 */
	private String token = "";
	private String code = "";
	
	/**
	 * Counts 60000 ms in 1000 ms ticks; it is started only after a code is sent, and onFinish
	 * makes the code button clickable again.
	 */
	private CountDownTimer timer=new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the remaining time, e.g. 59400 ms shows 59.
			tvCode.setText(millisUntilFinished / 1000 + "秒后可重发");
		}

		@Override
		public void onFinish() {
			tvCode.setClickable(true);
			tvCode.setText("获取验证码");
		}
	};
	@Override
	public int getResource() {
		return R.layout.activity_login;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void initActivity() {
		mHttpApi = new HttpApi();
		manager = BaseApplication.getDataBase(this);
	}
	
	@Event(type = View.OnClickListener.class, value = {R.id.btn_back, R.id.tv_code, R.id.ll_agreement,R.id.btn_login })
	private void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.tv_code:
				sendMsm();
				break;
			case R.id.ll_agreement:
				startActivity(new Intent(this,AgreementActivity.class));
				break;
			case R.id.btn_login:
				login();
				break;
		}
	}
	
	private void sendMsm()
	{
		// checkMobile also stores the trimmed number in mobile, which is the value that gets sent.
		if(checkMobile())
		{
			if (NetworkUtil.checkConnection(this)) {
				if (!loading.isShowing()) {
					loading.show();
				}
				mHttpApi.sendMsm(mobile, new XUtilsHttpCallback(ApiInt.SendMsm, new XUtilsHttpCallback.Callback() {
	
					@Override
					public void onFail(int apiInt, ReturnBean ex) {
						if (loading.isShowing()) {
							loading.dismiss();
						}
						showToast(LoginActivity.this, "获取验证码失败", Toast.LENGTH_SHORT);
					}
	
					@Override
					public void onSuccess(ReturnBean result, int apiInt) {
						if (loading.isShowing()) {
							loading.dismiss();
						}
						// The countdown and lock start only after the server accepts the request,
						// so a failed send lets the user retry at once.
						timer.start();
						tvCode.setClickable(false);
						token=result.getToken();
					}
				}));
			} else {
				showToast(this, getString(R.string.hint_network), Toast.LENGTH_SHORT);
			}
		}
	}
	
	/**
	 * Returns true only when StringUtil.isMobile accepts the trimmed text; mobile is updated even
	 * when the check fails.
	 */
	private boolean checkMobile()
	{
		boolean flag = false;
		mobile=etMobile.getText().toString().trim();
		if(!StringUtil.isMobile(mobile))
		{
			showToast(this,getString(R.string.hint_mobile),Toast.LENGTH_SHORT);
		}else
		{
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Whitespace-only input trims to empty and is rejected with the code hint.
	 */
	private boolean checkCode()
	{
		boolean flag = false;
		code=etCode.getText().toString().trim();
		if(TextUtils.isEmpty(code))
		{
			showToast(this,getString(R.string.hint_code),Toast.LENGTH_SHORT);
		}else
		{
			flag = true;
		}
		return flag;
	}
	
	private void login() {
		// Short-circuit order means only the first failing check shows its toast; e.g. a bad
		// number stops before the code field is read.
		if (checkMobile() && checkCode() && checkAgreement()) {
			if (NetworkUtil.checkConnection(this)) {
				if (!loading.isShowing()) {
					loading.show();
				}
				mHttpApi.getStudentLogin(mobile, code, token, new XUtilsHttpCallback(ApiInt.StudentLogin, new XUtilsHttpCallback.Callback() {
					@Override
					public void onFail(int apiInt, ReturnBean ex) {
						if (loading.isShowing()) {
							loading.dismiss();
						}
						showToast(LoginActivity.this, ex.getMsg(), Toast.LENGTH_LONG);
					}

					@Override
					public void onSuccess(ReturnBean result, int apiInt) {
						if (loading.isShowing()) {
							loading.dismiss();
						}
						bean = (StudentLoginBean) result.getResult();
						try {
							// Dropping the table before saving leaves only this login's record
							// stored; a database error is only printed and the login still
							// completes.
							manager.dropTable(StudentLoginBean.class);
							manager.saveOrUpdate(bean);
						} catch (DbException e) {
							e.printStackTrace();
						}
						// The stored token is overwritten only when the response carries one, and
						// then it is the login's token.
						if (!TextUtils.isEmpty(result.getToken())) {
							token = result.getToken();
							Preference.getInstance().putString("token", token);
						}
						// The posted event carries the token as it stands now, which is the code
						// request's token when the reply had none.
						Preference.getInstance().putString("Mobile", mobile);
						EventBus.getDefault().post(new RefreshUIEvent(new Intent("Login").putExtra("token", token)));
						finish();
					}
				}));
			} else {
				ToastUtils.showToastInThread(getString(R.string.hint_network));
			}
		}
	}
	
	private boolean checkAgreement()
	{
		boolean flag=true;
		if(!cbAgreement.isChecked()){
			showToast(this,"请同意协议",Toast.LENGTH_LONG);
			flag=false;
		}
		return flag;
	}

	private StudentLoginBean bean;

	@Override
	protected void onDestroy() {
		// Cancelling before super stops further ticks from writing to tvCode after the screen is
		// torn down.
		timer.cancel();
		super.onDestroy();
	}
}
