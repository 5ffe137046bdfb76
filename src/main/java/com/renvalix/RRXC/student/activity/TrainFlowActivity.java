/*
 * Shows a fixed web page in a WebView once the activity is set up, and closes it on the back
 * button.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

public class TrainFlowActivity extends BasicActivity {


    @InjectView(R.id.wv_trainflow)
    WebView wvTrainflow;

    @Override
    public int getResource() {
        return R.layout.activity_trainflow;
    }

    @Override
    public void initActivity() {
        // Loads a fixed address; nothing else is ever loaded into this view.
        wvTrainflow.loadUrl("http://app.learner-portal.example/stu-technologica.html");
    }

    /**
     * Binds the back button through an xUtils event annotation rather than ButterKnife; the
     * handler only finishes the activity.
     */
    @Event(value = {R.id.btn_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }
}
