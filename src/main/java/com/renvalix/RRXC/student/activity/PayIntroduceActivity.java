/*
 * Shows the enrollment-and-payment explanation as a web page under a title set in code, with a
 * back button that closes the screen.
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

/**
 * 报名与缴费页
 */
public class PayIntroduceActivity extends BasicActivity{

    @InjectView(R.id.wv_trainflow)
    WebView wvTrainflow;
    @InjectView(R.id.ll_about)
    LinearLayout ll_about;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getResource() {
        return R.layout.activity_trainflow;
    }

    @Override
    public void initActivity() {

        // tvTitle and wvTrainflow must already be injected when initActivity runs, or these calls
        // fail on null.
        tvTitle.setText("报名和缴费");
        wvTrainflow.loadUrl("http://app.student-portal.example/stu-pay.html");

    }

    @Event(value = R.id.btn_back, type = View.OnClickListener.class)
    private void onClick(View v) {
        // Only the back button is bound, and it simply ends this activity.
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                this.finish();
                break;
        }
    }
}
