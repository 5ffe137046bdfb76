/*
 * Shows one coach's profile and a week of bookable days, lets the student tick free hours on one
 * day, and submits them. initActivity reads coach_id and token from the launching intent and calls
 * loadData, whose success path fills bean and runs initView. initView builds one radio button per
 * schedule day and calls initHours for the chosen day, which rebuilds the hour check boxes. Ticked
 * hours collect in schedule_hours and booking_date follows the chosen day. On apply, checkCommit
 * joins the hours into booking_hour, then commit sends both and opens the confirmation screen with
 * the result.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.DateUtil;
import com.library.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.bean.BookCoachBean;
import com.renvalix.RRXC.student.bean.BookConfirmBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class BookTrainActivity extends BasicActivity {
    @InjectView(R.id.iv_header)
    CircleImageView ivHeader;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_car_num)
    TextView tvCarNum;
    @InjectView(R.id.tv_area)
    TextView tvArea;
    @InjectView(R.id.tv_subject)
    TextView tvSubject;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.rg_week)
    RadioGroup rgWeek;
    @InjectView(R.id.ll_loading)
    LoadingView ll_loading;
    @InjectView(R.id.ll_hour1)
    LinearLayout ll_hour1;
    @InjectView(R.id.ll_hour2)
    LinearLayout ll_hour2;

    /**
     * Weekday labels starting with Monday, indexed by a day's schedule_week minus one, so
     * schedule_week must lie between 1 and 7.
     */
    String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private String coach_id;
    private String token;
    BookCoachBean bean;
    /**
     * Position in schedule of the day whose date equals today, or -1 when no day matches; a day is
     * preselected only when it is set.
     */
    private int index = -1;
    List<BookCoachBean.ScheduleEntity> schedule;
    /**
     * Hour values currently ticked, kept in the order they were ticked and emptied whenever
     * another day is shown.
     */
    List<Integer> schedule_hours = new ArrayList<>();
    private String booking_date;
    private String booking_hour;
    String today;

    @Override
    public int getResource() {
        return R.layout.activity_booktrain;
    }

    @Override
    public void initActivity() {
        today = DateUtil.getToday();
        coach_id = getIntent().getStringExtra("coach_id");
        token = getIntent().getStringExtra("token");
        loadData();
    }

    private void loadData() {
        // The same request runs again from the reload prompt, whether the call fails or returns no
        // result, so the user can retry without leaving the screen.
        HttpApi.getBookCoachDetail(token, coach_id, new XUtilsHttpCallback(ApiInt.CoachSchedule, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                ll_loading.setReload("点击重新加载", new LoadingView.Reload() {
                    @Override
                    public void reload() {
                        loadData();
                    }
                });
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                bean = (BookCoachBean) result.getResult();
                if (bean != null) {
                    // The loading view is hidden only once there is a bean to show, because
                    // initView reads its fields without checking bean for null.
                    ll_loading.setVisibility(View.GONE);
                    initView();
                } else {
                    ll_loading.setReload("点击重新加载", new LoadingView.Reload() {
                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
                }
            }
        }));
    }

    private void initView() {
        // Each text is set only when its value is non-empty, so missing fields keep whatever the
        // layout shows.
        if (!TextUtils.isEmpty(bean.getReal_name()))
            tvName.setText(bean.getReal_name());
        if (!TextUtils.isEmpty(bean.getMobile()))
            tvMobile.setText(bean.getMobile());
        if (!TextUtils.isEmpty(bean.getCar_plate()))
            tvCarNum.setText("车牌号: " + bean.getCar_plate());
        if (!TextUtils.isEmpty(bean.getSpace_name()))
            tvArea.setText("训练场地: " + bean.getSpace_name());
        if (!TextUtils.isEmpty(bean.getSubject_name()))
            tvSubject.setText("教学科目: " + bean.getSubject_name());
        if (!TextUtils.isEmpty(bean.getAvatar()))
            ImageLoader.getInstance().displayImage(bean.getAvatar(), ivHeader);
        schedule = bean.getSchedule();
        if (schedule != null && schedule.size() > 0) {
            // The loop index doubles as the radio button id, and the change listener below uses
            // that id directly as a position in schedule.
            for (int i = 0; i < schedule.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                radioButton.setLayoutParams(params);
                radioButton.setId(i);
                radioButton.setButtonDrawable(new StateListDrawable());
                radioButton.setBackgroundResource(R.drawable.sl_rbtn_weekday);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                radioButton.setGravity(Gravity.CENTER);
                // substring(5, 10) needs a date string of at least ten characters; for a
                // yyyy-MM-dd value it keeps MM-dd. A schedule_week of 3 picks weeks[2].
                radioButton.setText(schedule.get(i).getSchedule_date().substring(5, 10) + "\n" + weeks[schedule.get(i).getSchedule_week() - 1]);
                rgWeek.addView(radioButton);
                if (schedule.get(i).getSchedule_date().equals(today)) {
                    index = i;
                }
            }
        }
        // The day is checked before the listener is attached, so this first selection does not
        // fire it, and booking_date and the hours are set here by hand instead. With no matching
        // day, booking_date stays null and no hours appear until the user picks a day.
        if (index != -1) {
            rgWeek.check(index);
            booking_date = schedule.get(index).getSchedule_date();
            initHours(index);
        }
        rgWeek.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                booking_date = schedule.get(checkedId).getSchedule_date();
                initHours(checkedId);
            }
        });
    }

    //初始化时间轴
    private void initHours(int checkedId) {
        // Both rows and the ticked list are cleared first, so hours from the previously shown day
        // are neither displayed nor submitted with the new booking_date.
        ll_hour1.removeAllViews();
        ll_hour2.removeAllViews();
        schedule_hours.clear();
        List<BookCoachBean.ScheduleEntity.ScheduleHoursEntity> hours = schedule.get(checkedId).getSchedule_hours();
        if (hours != null && hours.size() > 0) {
            // One weight-1 params object is shared by every box so they split each row evenly;
            // params2 gives each divider a width of 1 pixel at full row height.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < hours.size(); i++) {
                final CheckBox checkBox = new CheckBox(this);
                checkBox.setButtonDrawable(new StateListDrawable());
                // The hour value becomes the box id, which the listener reads back as the hour to
                // add or remove; the string must parse as an integer or valueOf throws.
                checkBox.setId(Integer.valueOf(hours.get(i).getSchedule_hour()));
                checkBox.setLayoutParams(params);
                // status is checked before lock, so a status of "0" shows the locked colour even
                // when lock is "1". Only entries that pass both checks can be ticked.
                if (hours.get(i).getStatus().equals("0")) {
                    checkBox.setEnabled(false);//不能被点击
                    checkBox.setClickable(false);//不能被点击
                    checkBox.setBackgroundColor(getResources().getColor(R.color.hour_locked));//被锁定
                } else {
                    if (hours.get(i).getLock().equals("1")) {
                        checkBox.setEnabled(false);//不能被点击
                        checkBox.setClickable(false);//不能被点击
                        checkBox.setBackgroundColor(getResources().getColor(R.color.hour_booked));//已被预约
                    } else {
                        checkBox.setBackgroundResource(R.drawable.sl_cb_hour);//可以预约
                    }
                }
                View view = new View(this);
                view.setLayoutParams(params2);
                view.setBackgroundColor(getResources().getColor(R.color.line_hour));

                // Entries 0 to 6 fill the first row and later ones the second, with a divider
                // after each box except positions 6 and 13. Eight hours, for example, give seven
                // boxes and six dividers in the first row, and one box plus a trailing divider in
                // the second.
                if (i < 7) {
                    ll_hour1.addView(checkBox);
                    if (i != 6) {
                        ll_hour1.addView(view);
                    }
                } else {
                    ll_hour2.addView(checkBox);
                    if (i != 13) {
                        ll_hour2.addView(view);
                    }
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Integer hour = buttonView.getId();
                        if (isChecked) {
                            schedule_hours.add(hour);
                        } else {
                            // hour is a boxed Integer, so remove drops that value rather than the
                            // element at that position.
                            schedule_hours.remove(hour);
                        }
                    }
                });
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_call, R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_call:
                call();
                break;
            case R.id.btn_apply:
                if (checkCommit()) {
                    commit();
                }
                break;
        }
    }

    private void call() {
        callPhone("010-55550100");
    }

    /**
     * Returns false with a prompt when nothing is ticked. Otherwise it joins the hours with commas
     * in tick order: ticks on 14, 9 then 10 give "14,9,10", and a single tick of 9 gives "9".
     */
    private boolean checkCommit() {
        if (schedule_hours.size() == 0) {
            showToast(this, "请选择预约时间", Toast.LENGTH_SHORT);
            return false;
        } else {
            if (schedule_hours.size() == 1) {
                booking_hour = "" + String.valueOf(schedule_hours.get(0));
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < schedule_hours.size(); i++) {
                    sb.append(schedule_hours.get(i));
                    if (i < schedule_hours.size() - 1) {
                        sb.append(",");
                    }
                }
                booking_hour = sb.toString();
            }
        }
        return true;
    }

    private void commit() {
        // The progress dialog is shown once per request and dismissed on either outcome before
        // anything else happens.
        if (!loading.isShowing()) {
            loading.show();
        }
        HttpApi.getBookConfirm(token, coach_id, booking_date, booking_hour, new XUtilsHttpCallback(ApiInt.BookConfirm, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                showToast(BookTrainActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
                // This local bean shadows the coach bean field. A non-null result goes to the
                // confirmation screen along with the same token, coach, date and hours that were
                // sent, and this screen stays open underneath.
                BookConfirmBean bean = (BookConfirmBean) result.getResult();
                if (bean != null){
                    Intent intent = new Intent(BookTrainActivity.this, BookTrainConfirmActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("coach_id", coach_id);
                    intent.putExtra("booking_date", booking_date);
                    intent.putExtra("booking_hour", booking_hour);
                    intent.putExtra("BookConfirmBean", bean);
                    startActivity(intent);
                }else {
                    showToast(BookTrainActivity.this, "请重新再试", Toast.LENGTH_SHORT);
                }

            }
        }));
    }
}
