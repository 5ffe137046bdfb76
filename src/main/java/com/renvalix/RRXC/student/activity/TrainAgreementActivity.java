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

public class TrainAgreementActivity extends BasicActivity {


    @InjectView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    public int getResource() {
        return R.layout.activity_trainagreement;
    }

    @Override
    public void initActivity() {
        // Loads a fixed address; nothing else is ever loaded into this view.
        wvAgreement.loadUrl("http://app.learner-portal.example/stu-train.html");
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
