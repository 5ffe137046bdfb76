/*
 * A screen that shows a web page inside its layout, with a set title and a back button that closes
 * it.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

public class AboutActivity extends BasicActivity {

	@InjectView(R.id.wv_trainflow) WebView wvTrainflow;
	@InjectView(R.id.ll_about) LinearLayout ll_about;
	@InjectView(R.id.tv_title)
	TextView tvTitle;

	@Override
	public int getResource() {
		return R.layout.activity_trainflow;
	}

	/**
	 * Needs all three injected fields set first; any field still null throws NullPointerException
	 * here.
	 */
	@Override
	public void initActivity() {
		tvTitle.setText("关于人人学车");
		wvTrainflow.loadUrl("http://app.driving-app.example/about.html");
		ll_about.setVisibility(View.VISIBLE);
	}

	/**
	 * Registered through the xUtils Event annotation for btn_back only, so this binding never
	 * reaches the default branch.
	 */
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
