/*
 * Shows a training booking summary taken from the launching Intent and submits the booking when
 * pay is pressed. initActivity copies the token, coach id, date and hour extras into fields and
 * fills the text and avatar views from a BookConfirmBean. commit later sends those four strings to
 * HttpApi.getBookCommit. A successful reply carrying a BookCommitBean supplies an order number.
 * gotoNextStep then closes the earlier booking screens through AppManager and opens
 * BookTrainPayActivity with the token and that order number. The loading dialog inherited from
 * BasicActivity is shown for the request and dismissed in both callbacks.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.AppManager;
import com.library.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.BookCommitBean;
import com.renvalix.RRXC.student.bean.BookConfirmBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;

public class BookTrainConfirmActivity extends BasicActivity {

  @InjectView(R.id.tv_book_time) TextView tvBookTime;
  @InjectView(R.id.tv_practice_time) TextView tvPracticeTime;
  @InjectView(R.id.tv_fee_detail) TextView tvFeeDetail;
  @InjectView(R.id.tv_total_fee) TextView tvTotalFee;
  @InjectView(R.id.iv_header) CircleImageView ivHeader;
  @InjectView(R.id.tv_name) TextView tvName;
  @InjectView(R.id.tv_car_num) TextView tvCarNum;
  @InjectView(R.id.tv_area) TextView tvArea;
  @InjectView(R.id.tv_subject) TextView tvSubject;
  @InjectView(R.id.tv_mobile) TextView tvMobile;
  /**
   * Display data passed in by the previous screen. It is null when the extra is missing, and the
   * views then keep their layout defaults.
   */
  private BookConfirmBean bean;
  /**
   * token, coach_id, booking_date and booking_hour are read once in initActivity and sent
   * unchanged in commit. Any extra that is not supplied stays null.
   */
  private String token;
  private String coach_id;
  private String booking_date;
  private String booking_hour;
  /**
   * Set only by a successful commit and forwarded to the pay screen.
   */
  private String order_sn;

  @Override public int getResource() {
    return R.layout.activity_booktrainconfirm;
  }

  @Override public void initActivity() {
    token = getIntent().getStringExtra("token");
    coach_id = getIntent().getStringExtra("coach_id");
    booking_date = getIntent().getStringExtra("booking_date");
    booking_hour = getIntent().getStringExtra("booking_hour");
    // getSerializableExtra returns null when the extra was not supplied, and the check below then
    // skips filling the views.
    bean = (BookConfirmBean) getIntent().getSerializableExtra("BookConfirmBean");
    if (bean != null) {
      initView();
    }
  }

  private void initView() {
    // Each field is set only when it is non-empty, so a null or blank value leaves the layout text
    // in place. Some values get a fixed label prefix in front of them.
    if (!TextUtils.isEmpty(bean.getReal_name())) {
      tvName.setText(bean.getReal_name());
    }
    if (!TextUtils.isEmpty(bean.getMobile())) {
      tvMobile.setText(bean.getMobile());
    }
    if (!TextUtils.isEmpty(bean.getCar_plate())) {
      tvCarNum.setText("车牌号: " + bean.getCar_plate());
    }
    if (!TextUtils.isEmpty(bean.getSpace_name())) {
      tvArea.setText("预约场地地地址: " + bean.getSpace_name());
    }
    if (!TextUtils.isEmpty(bean.getSubject_name())) {
      tvSubject.setText("教学科目: " + bean.getSubject_name());
    }
    if (!TextUtils.isEmpty(bean.getAvatar())) {
      ImageLoader.getInstance().displayImage(bean.getAvatar(), ivHeader);
    }
    if (!TextUtils.isEmpty(bean.getTotal_fee())) {
      // Example: a total fee of "120" is shown as "￥ 120元".
      tvTotalFee.setText("￥ " + bean.getTotal_fee() + "元");
    }
    // tvBookTime and tvPracticeTime are both filled from getPractice_time, so they show the same
    // value.
    if (!TextUtils.isEmpty(bean.getPractice_time())) {
      tvBookTime.setText(bean.getPractice_time());
    }
    if (!TextUtils.isEmpty(bean.getPractice_time())) {
      tvPracticeTime.setText(bean.getPractice_time());
    }
    if (!TextUtils.isEmpty(bean.getFee_detail())) {
      tvFeeDetail.setText("￥ " + bean.getFee_detail());
    }
  }

  @OnClick({
      R.id.btn_back, R.id.btn_pay, R.id.ll_call
  }) public void onClick(View view) {
    // Dispatches on the clicked view's id. Any id other than the three bound ones does nothing.
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.ll_call:
        call();
        break;
      case R.id.btn_pay:
        commit();
        break;
    }
  }

  private void call() {
    // Places the call through BasicActivity's callPhone with a fixed number.
    callPhone("000-00000000");
  }

  private void commit() {
    // The isShowing guard avoids calling show on a dialog that is already visible.
    if (!loading.isShowing()) loading.show();
    HttpApi.getBookCommit(token, coach_id, booking_date, booking_hour,
        new XUtilsHttpCallback(ApiInt.BookCommit,
            new XUtilsHttpCallback.Callback() {
              @Override public void onFail(int apiInt, ReturnBean ex) {
                if (loading.isShowing()) loading.dismiss();
                showToast(BookTrainConfirmActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
              }

              @Override public void onSuccess(ReturnBean bean, int apiInt) {
                if (loading.isShowing()) loading.dismiss();

                // The cast expects the BookCommit result to be a BookCommitBean. A null result is
                // handled like a failure, and only a retry toast is shown.
                BookCommitBean result = (BookCommitBean) bean.getResult();
                if (result != null) {
                  order_sn = result.getOrder_sn();
                  gotoNextStep();
                } else {
                  showToast(BookTrainConfirmActivity.this, "请重新再试", Toast.LENGTH_SHORT);
                }
              }
            }));
  }

  private void gotoNextStep() {

    // Closes the screens that came earlier in the booking flow. This activity itself stays open
    // under the pay screen.
    AppManager.getInstance().finishActivity(BookTrainActivity.class);
    AppManager.getInstance().finishActivity(CoachDetailActivity.class);
    AppManager.getInstance().finishActivity(CoachListActivity.class);
    AppManager.getInstance().finishActivity(TrainAreaActivity.class);

    Intent intent = new Intent(this, BookTrainPayActivity.class);
    intent.putExtra("token", token);
    intent.putExtra("order_sn", order_sn);
    startActivity(intent);
  }
}
