/*
 * Serves as a menu screen whose rows open the about, training flow, payment introduction and
 * contact screens, and back finishes it. initActivity does nothing. Clicks are bound with the
 * xUtils Event annotation on a private method that branches on the clicked view's id.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.view.View;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

public class GuideBookActivity extends BasicActivity {

  @Override public int getResource() {
    return R.layout.activity_guidebook;
  }

  @Override public void initActivity() {

  }

  @Event (type = View.OnClickListener.class, value = {R.id.btn_back,R.id.ll_aboutus,R.id.ll_contact,R.id.ll_flow,R.id.ll_pay})
  private void onClick(View view){
    switch (view.getId()){
      case R.id.btn_back:
        finish();
        break;
      case R.id.ll_aboutus:
        startActivity(new Intent(this, AboutActivity.class));
        break;
      case R.id.ll_flow:
        startActivity(new Intent(this,TrainFlowActivity.class));
        break;
      case R.id.ll_pay:
        startActivity(new Intent(this,PayIntroduceActivity.class));
        break;
      case R.id.ll_contact:
        startActivity(new Intent(this,ContactUsActivity.class));
        break;
    }
  }
}
