/*
 * Drives the account screens under Robolectric against the test server's backend: logging in by
 * SMS code, logging out, loading the profile with a retry, sending feedback and opening the Me
 * tab's links. Each test checks results through toasts, stored preferences, the local database,
 * visible views and the backend's own records. It uses waitFor wherever a step completes
 * asynchronously.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.tool.Preference;
import com.renvalix.RRXC.student.activity.AgreementActivity;
import com.renvalix.RRXC.student.activity.FeedbackActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.MeActivity;
import com.renvalix.RRXC.student.activity.SettingActivity;
import com.renvalix.RRXC.student.activity.TrainAgreementActivity;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.StudentLoginBean;
import com.renvalix.RRXC.student.view.ContentDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends Harness {

    @Test
    public void logInBySmsCodeFromTheMeTab() throws Exception {
        final MainActivity main = mainAt("signup");
        click(showTab(main, "me").findViewById(R.id.tv_loginnoregist));
        final LoginActivity login = follow(main, LoginActivity.class);
        TextView mobileBox = (TextView) login.findViewById(R.id.et_mobile);
        TextView codeBox = (TextView) login.findViewById(R.id.et_code);

        // The agreement link works before anything is typed.
        click(login.findViewById(R.id.ll_agreement));
        follow(login, AgreementActivity.class);

        // A seven-digit number is refused with the mobile hint before a code is sent.
        mobileBox.setText("1234567");
        click(login.findViewById(R.id.tv_code));
        assertEquals(login.getString(R.string.hint_mobile), toast());
        String mobile = newMobile();
        mobileBox.setText(mobile);
        click(login.findViewById(R.id.btn_login));
        // With a valid number but no code, login is refused with the code hint.
        assertEquals(login.getString(R.string.hint_code), toast());

        click(login.findViewById(R.id.tv_code));
        waitFor("the countdown", () -> text(login, R.id.tv_code).endsWith("秒后可重发"));
        // While the countdown runs the code button is not clickable, so a second request cannot be
        // sent.
        assertFalse(login.findViewById(R.id.tv_code).isClickable());
        String code = server.backend.smsCode(mobile);
        // The wrong code is chosen to differ from the real one: "1111" when the real code is
        // "0000", otherwise "0000".
        codeBox.setText(code.equals("0000") ? "1111" : "0000");
        click(login.findViewById(R.id.btn_login));
        // With the agreement unchecked, login is refused with the agreement toast even though a
        // code is filled in.
        assertEquals("请同意协议", toast());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // After the refused code no token is stored.
        assertEquals("", Preference.getInstance().getString("token"));

        codeBox.setText(code);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        // A successful login stores the token and mobile in preferences and a StudentLoginBean row
        // in the database.
        assertFalse(Preference.getInstance().getString("token").isEmpty());
        assertEquals(mobile, Preference.getInstance().getString("Mobile"));
        StudentLoginBean stored = BaseApplication.getDataBase(main).findFirst(StudentLoginBean.class);
        assertEquals(mobile, stored.getMobile());
        View me = tab(main, "me");
        assertEquals(mobile, text(me, R.id.tv_mobile));
        // For an 11-digit number, substring(7) keeps the last four digits, so 13800001234 gives
        // the name 学员1234.
        assertEquals("学员" + mobile.substring(7), text(me, R.id.tv_name));
        assertTrue(me.findViewById(R.id.btn_logout).isShown());
        assertEquals(View.GONE, tab(main, "homepage").findViewById(R.id.ll_nologin).getVisibility());
        // The sign-up tab refreshes asynchronously, so the test waits for its logged-in title.
        waitFor("the sign-up tab as logged in", () -> text(tab(main, "signup"), R.id.tv_title).equals("驾校报名，轻松拿证"));
    }

    @Test
    public void logOutAfterConfirmingEndsTheSession() {
        String token = login(newMobile());
        final MainActivity main = mainAt("me");
        click(main.findViewById(R.id.btn_logout));
        // Cancelling the dialog keeps the token and the logout button.
        clickInDialog(R.id.btn_cancel);
        assertEquals(token, Preference.getInstance().getString("token"));
        assertTrue(main.findViewById(R.id.btn_logout).isShown());

        click(main.findViewById(R.id.btn_logout));
        ((ContentDialog) ShadowDialog.getLatestDialog()).setTitleText("退出登录");
        assertTrue(dialogView(R.id.tv_title).isShown());
        assertEquals("退出登录", ((TextView) dialogView(R.id.tv_title)).getText().toString());
        clickInDialog(R.id.btn_confirm);
        waitFor("logout", () -> Preference.getInstance().getString("token").isEmpty());
        assertTrue(main.findViewById(R.id.tv_loginnoregist).isShown());
        // After logout the Me tab shows the login entry and an empty name, and the home tab's
        // not-logged-in area returns.
        assertEquals("", text(tab(main, "me"), R.id.tv_name));
        assertEquals(View.VISIBLE, tab(main, "homepage").findViewById(R.id.ll_nologin).getVisibility());

        final MeActivity profile = start(MeActivity.class);
        // Putting the old token back shows the server no longer accepts it: the profile screen
        // ends at the reload prompt.
        Preference.getInstance().putString("token", token);
        waitFor("the old session refused", () -> text(profile, R.id.tv_loading).equals(profile.getString(R.string.reload)));
    }

    @Test
    public void profileShowsTheMemberAndReloadsAfterAFailure() {
        String mobile = newMobile();
        String token = login(mobile);
        // Enrolling the member gives the profile a space, whose first address row is checked
        // below.
        enroll(token, "2");
        // With the server down, the first profile load fails and shows the reload prompt.
        server.down = true;
        final MeActivity profile = start(MeActivity.class);
        waitFor("the reload prompt", () -> text(profile, R.id.tv_loading).equals(profile.getString(R.string.reload)));

        server.down = false;
        // Tapping the loading area after the server is back starts a reload, and the profile
        // appears once the loading view hides.
        click(profile.findViewById(R.id.ll_loading));
        waitFor("the profile", () -> !profile.findViewById(R.id.ll_loading).isShown());
        assertEquals("张三", text(profile, R.id.tv_name));
        assertEquals("张三", text(profile, R.id.tv_nickname));
        assertEquals("男", text(profile, R.id.tv_sex));
        assertEquals(mobile, text(profile, R.id.tv_mobile));
        LinearLayout row = (LinearLayout) ((LinearLayout) profile.findViewById(R.id.ll_area)).getChildAt(0);
        assertEquals("可选地址1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("广州市白云区机场路302号", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
    }

    @Test
    public void feedbackReachesTheBackendAndEmptyTextIsRefused() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = mainAt("me");
        click(main.findViewById(R.id.ll_feedback));
        final FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        // Committing with empty text is refused with a toast.
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("请输入反馈内容", toast());

        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间练车时段");
        click(feedback.findViewById(R.id.btn_commit));
        waitFor("the feedback sent", feedback::isFinishing);
        // The backend records the text as the member's first feedback.
        assertEquals("希望增加夜间练车时段", server.backend.member(mobile).feedback.get(0));
    }

    @Test
    public void contactSettingsAndAgreementOpenFromTheMeTab() {
        MainActivity main = mainAt("me");
        click(main.findViewById(R.id.ll_contact));
        // The contact entry starts an ACTION_CALL intent for the service number.
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-00000000", call.getDataString());

        click(main.findViewById(R.id.ll_setting));
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings.findViewById(R.id.btn_back));
        assertTrue(settings.isFinishing());

        click(main.findViewById(R.id.ll_contract));
        TrainAgreementActivity agreement = follow(main, TrainAgreementActivity.class);
        WebView page = (WebView) agreement.findViewById(R.id.wv_agreement);
        // Only checks that the agreement page loaded some URL, not which one.
        assertNotNull(shadowOf(page).getLastLoadedUrl());
    }
}
