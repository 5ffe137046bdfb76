/*
 * A screen that loads a fixed agreement page into its WebView and closes when the back button is
 * clicked.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

public class AgreementActivity extends BasicActivity {

	@InjectView(R.id.wv_agreement) WebView wvAgreement;

	@Override
	public int getResource() {
		return R.layout.activity_agreement;
	}

	/**
	 * Needs wvAgreement injected first; a null field throws NullPointerException on loadUrl.
	 */
	@Override
	public void initActivity() {
		wvAgreement.loadUrl("http://app.driving-app.example/stu-copperation.html");
	}

	@Event(value = { R.id.btn_back }, type = View.OnClickListener.class)
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

}
