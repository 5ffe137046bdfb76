/*
 * Robolectric tests cover enrolment from the sign-up tab, first as a visitor, who is sent to
 * login, then as a member who goes through a training area, a coach, the package detail and the
 * sign-up form. The form's checks are passed one at a time, the network is cut off for one submit,
 * and the final submit must finish every screen opened on the way. The test then checks what the
 * backend recorded for the member and how main's tabs change once enrolment is done.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.renvalix.RRXC.student.activity.CoachDetailActivity;
import com.renvalix.RRXC.student.activity.CoachListActivity;
import com.renvalix.RRXC.student.activity.EnterSignUpInfoActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.SignupDetailActivity;
import com.renvalix.RRXC.student.activity.TrainAgreementActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;

import org.junit.Test;

public class EnrolTest extends Harness {

    @Test
    public void visitorsSignUpButtonOpensLogin() {
        MainActivity main = mainAt("signup");
        click(tab(main, "signup").findViewById(R.id.btn_signup));
        follow(main, LoginActivity.class);
    }

    @Test
    public void enrolFromTheSignUpTabThroughACoachToTheForm() {
        String mobile = newMobile();
        login(mobile);
        final MainActivity main = mainAt("signup");
        final View signup = tab(main, "signup");
        // The sign-up tab loads its offer asynchronously, and the button reads "申请报名" only for a
        // logged-in member who is not enrolled.
        waitFor("the offer", () -> text(signup, R.id.tv_title).equals("驾校报名，轻松拿证"));
        assertEquals("申请报名", text(signup, R.id.btn_signup));
        click(signup.findViewById(R.id.btn_signup));
        final TrainAreaActivity areas = follow(main, TrainAreaActivity.class);
        waitFor("the spaces", () -> rows(list(areas, R.id.lv_area)) == 3);
        // Row 1 is space 2, the space the backend is later checked to hold for this member.
        clickRow(list(areas, R.id.lv_area), 1);
        final CoachListActivity coaches = follow(areas, CoachListActivity.class);
        waitFor("the coaches", () -> rows(list(coaches, R.id.lv_coach)) == 3);
        clickRow(list(coaches, R.id.lv_coach), 0);
        final CoachDetailActivity coach = follow(coaches, CoachDetailActivity.class);
        waitFor("the coach", () -> !coach.findViewById(R.id.ll_loading).isShown());
        assertEquals("申 请 报 名", text(coach, R.id.btn_apply));
        click(coach.findViewById(R.id.btn_apply));

        final SignupDetailActivity detail = follow(coach, SignupDetailActivity.class);
        waitFor("the package", () -> text(detail, R.id.tv_title).equals("白云训练场学车套餐"));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_privilege)).getChildCount());
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.ll_fee_explain)).getChildCount());
        click(detail.findViewById(R.id.ll_mobile));
        // Tapping the phone row starts a call intent, which nextStarted only inspects.
        assertEquals(Intent.ACTION_CALL, nextStarted(detail).getAction());
        click(detail.findViewById(R.id.btn_confirm));

        final EnterSignUpInfoActivity form = follow(detail, EnterSignUpInfoActivity.class);
        waitFor("the fee", () -> text(form, R.id.tv_price).equals("￥3600元"));
        // The phone field is filled in advance with the number the member logged in with.
        assertEquals(mobile, text(form, R.id.et_phone));
        click(form.findViewById(R.id.tv_agree));
        follow(form, TrainAgreementActivity.class);
        View submit = form.findViewById(R.id.btn_shenqing_baoming);
        // Each submit must show the toast for the first missing field, in this order. Each pass
        // then fills that field, found by its resource name: text for the first three, a checked
        // radio button for the next two and the agreement checkbox last.
        String[][] steps = {{"请输入姓名", "et_name"}, {"请输入身份证号码", "et_id_card"}, {"请输入学车卡号", "et_car_card_id"},
                {"请选择性别", "btn_select_woman"}, {"请选择学车车型", "btn_car_type_two"}, {"请同意协议", "cb_agreement"}};
        String[] values = {"李四", "440101199202023456", "XC2026"};
        for (int i = 0; i < steps.length; i++) {
            click(submit);
            assertEquals(steps[i][0], toast());
            View field = form.findViewById(form.getResources().getIdentifier(steps[i][1], "id", form.getPackageName()));
            if (i < values.length) {
                ((TextView) field).setText(values[i]);
            } else if (field instanceof RadioButton) {
                ((RadioButton) field).setChecked(true);
            } else {
                ((CheckBox) field).setChecked(true);
            }
        }
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the submit stops at the hint_network toast. The saved network is
        // put back so the next submit can reach the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(submit);
        assertEquals(form.getString(R.string.hint_network), toast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        click(submit);
        // Enrolling finishes the form and every screen opened on the way to it, and main switches
        // to the home tab, which now lists the coaches.
        waitFor("the enrolment", form::isFinishing);
        assertTrue(detail.isFinishing() && coach.isFinishing() && coaches.isFinishing() && areas.isFinishing());
        assertEquals("2", server.backend.member(mobile).space.id);
        // Checking btn_select_woman stored sex "2".
        assertEquals("2", server.backend.member(mobile).sex);
        assertEquals("homepage", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        waitFor("the coaches on the home tab", () -> rows(list(main, R.id.lv_coach)) == 2);

        // The sign-up tab reloads to its enrolled label. Its button now opens the package detail
        // without the confirm button.
        waitFor("the sign-up tab reloaded", () -> text(signup, R.id.btn_signup).equals("已报名"));
        click(signup.findViewById(R.id.btn_signup));
        SignupDetailActivity enrolled = follow(main, SignupDetailActivity.class);
        assertFalse(enrolled.findViewById(R.id.btn_confirm).isShown());
    }
}
