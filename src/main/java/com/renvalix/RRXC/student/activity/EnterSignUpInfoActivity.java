/*
 * Collects enrollment details for a training site and submits them. initActivity reads the token
 * and space id extras and uses RadioGroup listeners to record the chosen sex and car type as code
 * strings. It then calls loadData, whose result fills the price and phone views. Pressing apply
 * checks connectivity and then the form in checkInput, which also copies the typed values into the
 * fields that commit sends with HttpApi.enterEnroll. On success, gotoNext closes the earlier flow
 * screens, posts a RefreshUIEvent on the default EventBus, and finishes.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.AppManager;
import com.library.utils.NetworkUtil;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.EnrollInfoBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

public class EnterSignUpInfoActivity extends BasicActivity {

  @InjectView(R.id.tv_price) TextView tvPrice;
  @InjectView(R.id.et_name) EditText etName;
  @InjectView(R.id.et_phone) TextView etPhone;
  @InjectView(R.id.et_id_card) EditText etIdCard;
  @InjectView(R.id.et_car_card_id) EditText etCarCardId;
  @InjectView(R.id.cb_agreement) CheckBox cbAgreement;
  @InjectView(R.id.rg_sex) RadioGroup rgSex;
  @InjectView(R.id.rg_type) RadioGroup rgType;

  @InjectView(R.id.ll_loading)
  LoadingView llLoading;

  /**
   * Set by a successful loadData and null until then.
   */
  private EnrollInfoBean bean;
  private String space_id;
  private String token;
  private String price;
  /**
   * Filled by checkInput from the trimmed text fields just before commit reads them.
   */
  private String real_name, id_card, enroll_card;
  /**
   * sex and car_type stay null until a radio button is picked, and checkInput treats null as no
   * choice. The codes are "1" for man, "2" for woman, "0" for the first car type and "1" for the
   * second.
   */
  private String sex;
  private String car_type;

  @Override public int getResource() {
    return R.layout.activity_fill_registration_information;
  }

  @Override public void initActivity() {
    // Hides the loading view at start. loadData's success path hides it again, and its failure
    // path gives it a reload action.
    llLoading.setVisibility(View.GONE);
    token = getIntent().getStringExtra("token");
    space_id = getIntent().getStringExtra("space_id");
    rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.btn_select_man:
            sex = "1";
            break;
          case R.id.btn_select_woman:
            sex = "2";
            break;
        }
      }
    });
    rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.btn_car_type_one:
            car_type = "0";
            break;
          case R.id.btn_car_type_two:
            car_type = "1";
            break;
        }
      }
    });
    // The listeners are attached before the request, so a choice made while data is loading is
    // still recorded.
    loadData();
  }

  private void loadData() {
    HttpApi.getEnrollInfo(token, space_id,
        new XUtilsHttpCallback(ApiInt.EnrollInfo,
            new XUtilsHttpCallback.Callback() {
              @Override public void onFail(int apiInt, ReturnBean ex) {
                // On failure, the loading view offers a retry that calls loadData again with the
                // same token and space id. Each tap starts a new request.
                llLoading.setReload("点击重新加载", new LoadingView.Reload() {
                  @Override public void reload() {
                    loadData();
                  }
                });
              }

              @Override public void onSuccess(ReturnBean bean, int apiInt) {
                llLoading.setVisibility(View.GONE);
                // The cast expects an EnrollInfoBean. initView reads bean directly, so it relies
                // on a non-null result here.
                EnterSignUpInfoActivity.this.bean = (EnrollInfoBean) bean.getResult();
                initView();
              }
            }));
  }

  private void initView() {
    // Only non-empty values replace the layout text.
    if (!TextUtils.isEmpty(bean.getEnroll_fee())) {
      tvPrice.setText(bean.getEnroll_fee());
    }
    if (!TextUtils.isEmpty(bean.getMobile())){
      etPhone.setText(bean.getMobile());
    }
  }

  @OnClick({
      R.id.btn_back, R.id.btn_shenqing_baoming, R.id.tv_agree
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.tv_agree:
        Intent intent = new Intent(this, TrainAgreementActivity.class);
        startActivity(intent);
        break;
      case R.id.btn_shenqing_baoming:
        // Connectivity is checked first, so with no network only the network hint appears,
        // whatever the form contains.
        if (NetworkUtil.checkConnection(this)) {
          if (checkInput()) {
            commit();
          }
        } else {
          showToast(this, getString(R.string.hint_network), Toast.LENGTH_SHORT);
        }
        break;
    }
  }

  private void commit() {
    if (!loading.isShowing()) loading.show();
    // Note the argument order: id_card comes before real_name. The three text values come from
    // checkInput, and sex and car_type come from the radio listeners.
    HttpApi.enterEnroll(token,
        space_id,
        id_card,
        real_name,
        sex,
        car_type,
        enroll_card,
        new XUtilsHttpCallback(
            ApiInt.EnterEnroll,
            new XUtilsHttpCallback.Callback() {
              @Override public void onFail(int apiInt, ReturnBean ex) {
                if (loading.isShowing()) loading.dismiss();
                showToast(EnterSignUpInfoActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
              }

              @Override public void onSuccess(ReturnBean bean, int apiInt) {
                if (loading.isShowing()) loading.dismiss();
                gotoNext();
              }
            }));

  }

  private void gotoNext() {
    // Closes the earlier enrollment screens through AppManager. It then notifies subscribers with
    // an Intent whose action is "Enroll" so they can refresh before this screen finishes.
    AppManager.getInstance().finishActivity(SignupDetailActivity.class);
    AppManager.getInstance().finishActivity(CoachDetailActivity.class);
    AppManager.getInstance().finishActivity(CoachListActivity.class);
    AppManager.getInstance().finishActivity(TrainAreaActivity.class);

    EventBus.getDefault().post(new RefreshUIEvent(new Intent("Enroll")));
    finish();
  }

  private boolean checkInput() {
    // Checks run in a fixed order, and only the first failure shows a toast. For example, an empty
    // name together with an empty id card reports only the name. pass becomes true only when every
    // trimmed text field is non-empty, both radio groups have a choice, and the agreement box is
    // ticked.
    boolean pass = false;

    real_name = etName.getText().toString().trim();
    id_card = etIdCard.getText().toString().trim();
    enroll_card = etCarCardId.getText().toString().trim();

    if (TextUtils.isEmpty(real_name)) {
      showToast(this, "请输入姓名", Toast.LENGTH_SHORT);
    } else if (TextUtils.isEmpty(id_card)) {
      showToast(this, "请输入身份证号码", Toast.LENGTH_SHORT);
    } else if (TextUtils.isEmpty(enroll_card)) {
      showToast(this, "请输入学车卡号", Toast.LENGTH_SHORT);
    } else if (TextUtils.isEmpty(sex)) {
      showToast(this, "请选择性别", Toast.LENGTH_SHORT);
    } else if (TextUtils.isEmpty(car_type)) {
      showToast(this, "请选择学车车型", Toast.LENGTH_SHORT);
    } else if (!cbAgreement.isChecked()) {
      showToast(this, "请同意协议", Toast.LENGTH_SHORT);
    } else {
      pass = true;
    }

    return pass;
  }
}
