/*
 * Reuses the train-flow layout to show a contact page. initActivity sets the title text and loads
 * a fixed web page into the WebView, and the back button finishes the activity.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

public class ContactUsActivity extends BasicActivity {

  @InjectView(R.id.wv_trainflow) WebView wvTrainflow;
  @InjectView(R.id.tv_title) TextView tvTitle;

  @Override public int getResource() {
    return R.layout.activity_trainflow;
  }

  @Override public void initActivity() {
    tvTitle.setText("联系我们");
    wvTrainflow.loadUrl(" http://school.example/contact.html");
  }

  /**
   * Bound through the xUtils Event annotation rather than ButterKnife, so it only fires when
   * xUtils view injection runs for this activity.
   */
  @Event(type = View.OnClickListener.class, value = R.id.btn_back)
  private void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
    }
  }
}
