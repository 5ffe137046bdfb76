/*
 * Shows the service promise as a remote page inside a WebView, with a back button that closes the
 * screen.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

/**
 * 服务承若页
 */

public class ServicePromiseActivity extends BasicActivity{

    @InjectView(R.id.wv_service_promise)
    WebView wvServicePromise;
    @Override
    public int getResource() {
        return R.layout.activity_servicepromise;
    }

    @Override
    public void initActivity() {

        // The page is requested each time initActivity runs, using the view injected from the
        // layout.
        wvServicePromise.loadUrl("http://app.student-portal.example/stu-service.html");

    }

    @Event(value = R.id.btn_back, type = View.OnClickListener.class)
    private void onClick(View v) {
        // Any other id that reaches this handler is ignored.
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                this.finish();
                break;
        }
    }
}
