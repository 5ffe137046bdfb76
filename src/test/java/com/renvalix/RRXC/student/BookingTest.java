/*
 * Robolectric tests drive the practice-booking and payment screens and check both what the screens
 * show and what the backend records in server.backend. Each test logs in a fresh number from
 * newMobile, and most enrol it with enroll before booking. A screen is either reached by clicking
 * and following the intent it starts, or started directly with extras such as token, coach_id or
 * order_sn, or with lastIntent, the intent captured while waiting on nextStartedIs. waitFor
 * repeats a condition until the asynchronous replies have updated the views. The newest order is
 * read as the last element of server.backend.orders(), and WXAPIFactory.PAY_ERR_CODE is static
 * state shared with every other test.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvalix.RRXC.student.activity.BookTrainActivity;
import com.renvalix.RRXC.student.activity.BookTrainConfirmActivity;
import com.renvalix.RRXC.student.activity.BookTrainListActivity;
import com.renvalix.RRXC.student.activity.BookTrainPayActivity;
import com.renvalix.RRXC.student.activity.BookTrainPayStateActivity;
import com.renvalix.RRXC.student.activity.CoachDetailActivity;
import com.renvalix.RRXC.student.activity.CoachListActivity;
import com.renvalix.RRXC.student.activity.GuideBookActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.MyCoachListActivity;
import com.renvalix.RRXC.student.activity.OrderDetailActivity;
import com.renvalix.RRXC.student.activity.OrderListActivity;
import com.renvalix.RRXC.student.activity.SimulateTestActivity;
import com.renvalix.RRXC.student.activity.TestPayActivity;
import com.renvalix.RRXC.student.activity.TestPractiseActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;
import com.renvalix.RRXC.student.bean.BookCommitBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Backend;

public class BookingTest extends Harness {

    /**
     * Computed once when the class loads; the booking test checks that choosing day button id 1
     * stores an order dated exactly this, and the other tests book this date directly.
     */
    static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    /**
     * Books hours with a coach through the app's own request and returns the order number.
     */
    static String book(String token, String coachId, String date, String hours) {
        // The booking goes through HttpApi with the same parameters the screens send. If the
        // result is not a BookCommitBean, the cast throws and the calling test fails; a null
        // result fails on getOrder_sn.
        ReturnBean answer = request(ApiInt.BookCommit, callback -> HttpApi.getBookCommit(token, coachId, date, hours, callback));
        return ((BookCommitBean) answer.getResult()).getOrder_sn();
    }

    @Test
    public void trainTabShowsItsBannerAndOpensItsTiles() {
        // Run as a visitor first, so the four tiles in needLogin should open the login screen
        // rather than their own screens.
        MainActivity main = mainAt("train");
        final View train = tab(main, "train");
        waitFor("the banner", () -> ((ViewPager) train.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals(1, ((ViewPager) train.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The order here matches the screens array used after login, so index i pairs each tile
        // with the screen it must open once logged in.
        int[] needLogin = {R.id.tv_booktrain, R.id.rl_all_order, R.id.rl_my_coach, R.id.rl_train_cost};
        for (int id : needLogin) {
            click(train.findViewById(id));
            follow(main, LoginActivity.class);
        }
        // These three tiles open their screens without a login, unlike the four above.
        click(train.findViewById(R.id.rl_train_manual));
        follow(main, GuideBookActivity.class);
        click(train.findViewById(R.id.rl_lilu_slite));
        follow(main, TestPractiseActivity.class);
        click(train.findViewById(R.id.rl_moni_exam));
        follow(main, SimulateTestActivity.class);

        // After login the same tile views are clicked again without reloading main, so the tab
        // must notice the stored login on its own.
        login(newMobile());
        Class<?>[] screens = {BookTrainListActivity.class, OrderListActivity.class, MyCoachListActivity.class, TestPayActivity.class};
        for (int i = 0; i < needLogin.length; i++) {
            click(train.findViewById(needLogin[i]));
            // nextStarted only inspects the intent, so none of these screens is actually created
            // here.
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void bookHoursWithACoachAndPayUnpaid() {
        String mobile = newMobile();
        String token = login(mobile);
        enroll(token, "1");
        final CoachDetailActivity coach = start(CoachDetailActivity.class,
                new Intent().putExtra("token", token).putExtra("coach_id", "101"));
        // The button text tells the screen apart from the sign-up variant. BrowseTest expects "申 请
        // 报 名" for a coach opened with an empty token, while this enrolled member gets the booking
        // label.
        waitFor("the coach", () -> text(coach, R.id.btn_apply).equals("预 约 学 车"));
        click(coach.findViewById(R.id.btn_apply));
        final BookTrainActivity booking = follow(coach, BookTrainActivity.class);
        final RadioGroup days = (RadioGroup) booking.findViewById(R.id.rg_week);
        waitFor("the schedule", () -> days.getChildCount() == 7);
        // Day button id 0 starts checked, and no time slot is chosen yet, so applying must only
        // raise the toast below and start nothing.
        assertEquals(0, days.getCheckedRadioButtonId());
        click(booking.findViewById(R.id.btn_apply));
        assertEquals("请选择预约时间", toast());

        // Day button id 1 is the day that ends up as TOMORROW on the order. Checkbox ids 9 and 10
        // are the two slots booked, and 12 must already be disabled on that day.
        days.check(1);
        assertFalse(booking.findViewById(12).isEnabled());
        ((CheckBox) booking.findViewById(10)).setChecked(true);
        ((CheckBox) booking.findViewById(9)).setChecked(true);
        click(booking.findViewById(R.id.btn_apply));
        // The price screen is started by hand from the captured intent, because the click only
        // records a start request.
        waitFor("the price", () -> nextStartedIs(booking, BookTrainConfirmActivity.class));
        final BookTrainConfirmActivity confirm = start(BookTrainConfirmActivity.class, lastIntent);
        // Two slots give 240.00, matching the 120.00 the next test expects for one slot.
        assertEquals("￥ 240.00元", text(confirm, R.id.tv_total_fee));
        click(confirm.findViewById(R.id.btn_pay));
        // The loading dialog must be shown while the order request is in flight.
        assertTrue(ShadowDialog.getShownDialogs().contains(confirm.loading));
        waitFor("the order", () -> nextStartedIs(confirm, BookTrainPayActivity.class));
        // Creating the order finishes both the schedule and the coach screens, so back navigation
        // cannot return to them.
        assertTrue(booking.isFinishing() && coach.isFinishing());
        Backend.Order order = server.backend.orders().get(server.backend.orders().size() - 1);
        assertEquals(TOMORROW, order.date);

        final BookTrainPayActivity pay = start(BookTrainPayActivity.class, lastIntent);
        // The pay screen fetches the amount itself from the order number in the intent, so the
        // total is read again here.
        waitFor("the amount", () -> text(pay, R.id.tv_price).equals("￥ 240.00元"));
        assertEquals("微信支付", ((RadioButton) ((RadioGroup) pay.findViewById(R.id.rg_pay)).getChildAt(0)).getText().toString());
        // PAY_ERR_CODE keeps its default here, -2 as restored by the next test, which ends in the
        // failure state and leaves the order unpaid.
        final WXPayEntryActivity weChat = payThroughWeChat(pay);
        waitFor("the pay result", () -> nextStartedIs(weChat, BookTrainPayStateActivity.class));
        BookTrainPayStateActivity state = start(BookTrainPayStateActivity.class, lastIntent);
        assertEquals("支付失败", text(state, R.id.tv_pay));
        // The result screen shows the backend's order number and a bare amount without the
        // currency decoration used elsewhere.
        assertEquals(order.sn, text(state, R.id.tv_pay_order_number));
        assertEquals("240.00", text(state, R.id.tv_opay_money));
        assertFalse(order.paid);

        // A fresh schedule for the same coach shows that an unpaid order still holds its slots:
        // checkbox 9 is disabled, while 11, which was not booked, stays enabled.
        final BookTrainActivity again = start(BookTrainActivity.class,
                new Intent().putExtra("token", token).putExtra("coach_id", "101"));
        waitFor("the schedule", () -> ((RadioGroup) again.findViewById(R.id.rg_week)).getChildCount() == 7);
        ((RadioGroup) again.findViewById(R.id.rg_week)).check(1);
        assertFalse(again.findViewById(9).isEnabled());
        assertTrue(again.findViewById(11).isEnabled());
    }

    @Test
    public void payingThroughWeChatMarksTheOrderPaid() {
        String token = login(newMobile());
        enroll(token, "1");
        // The booking is made directly through the API, so this test starts at the pay screen with
        // the order number of a one-slot order.
        String sn = book(token, "102", TOMORROW, "15");
        // A code of 0 makes the WeChat result a success. The finally block puts back -2 so later
        // tests get the failing payment again.
        WXAPIFactory.PAY_ERR_CODE = 0;
        try {
            final BookTrainPayActivity pay = start(BookTrainPayActivity.class,
                    new Intent().putExtra("token", token).putExtra("order_sn", sn));
            waitFor("the amount", () -> text(pay, R.id.tv_price).equals("￥ 120.00元"));
            final WXPayEntryActivity weChat = payThroughWeChat(pay);
            waitFor("the pay result", () -> nextStartedIs(weChat, BookTrainPayStateActivity.class));
            BookTrainPayStateActivity state = start(BookTrainPayStateActivity.class, lastIntent);
            assertEquals("支付成功", text(state, R.id.tv_pay));
            // A successful payment finishes the pay screen, while the failed one above leaves it
            // open.
            assertTrue(pay.isFinishing());
            assertTrue(server.backend.orders().get(server.backend.orders().size() - 1).paid);
            // The detail button carries the same order number that was paid.
            click(state.findViewById(R.id.btn_orderdetail));
            assertEquals(sn, follow(state, OrderDetailActivity.class).getIntent().getStringExtra("order_sn"));
        } finally {
            WXAPIFactory.PAY_ERR_CODE = -2;
        }
    }

    @Test
    public void practiceBookingsListCancelAndOpenTheirOrders() {
        String token = login(newMobile());
        enroll(token, "1");
        // Eleven bookings, one per listed hour, are one more than a page, so the list loads a
        // first page of 10 and a second page holding the last one.
        int[] hours = {8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 19};
        for (int hour : hours) {
            book(token, "103", TOMORROW, hour + "");
        }
        // With the server down the first load fails and shows the reload text. Tapping ll_loading
        // after the server is back retries the load.
        server.down = true;
        final BookTrainListActivity bookings = start(BookTrainListActivity.class);
        waitFor("the reload prompt", () -> text(bookings, R.id.tv_loading).equals(bookings.getString(R.string.reload)));
        server.down = false;
        click(bookings.findViewById(R.id.ll_loading));
        final ListView list = list(bookings, R.id.lv_train);
        waitFor("the first page", () -> rows(list) == 10);
        // Scrolling to the end requests the next page, which appends the eleventh row.
        scrollToEnd(bookings, R.id.lv_train);
        waitFor("the second page", () -> rows(list) == 11);
        final PullToRefreshListView pull = (PullToRefreshListView) bookings.findViewById(R.id.lv_train);
        // Pulling down reloads from the first page and drops the appended row. Waiting for
        // isRefreshing to end keeps the next scroll from racing the refresh.
        pullDown(pull);
        waitFor("the first page again", () -> rows(list) == 10 && !pull.isRefreshing());
        scrollToEnd(bookings, R.id.lv_train);
        waitFor("the second page again", () -> rows(list) == 11);

        // Row 0 belongs to the newest order, the last one in the backend list, so the list is
        // shown newest first.
        clickRow(list, 0);
        OrderDetailActivity detail = follow(bookings, OrderDetailActivity.class);
        String sn = detail.getIntent().getStringExtra("order_sn");
        assertEquals(server.backend.orders().get(server.backend.orders().size() - 1).sn, sn);

        // Confirming with no reason chosen only shows the toast. Choosing the second reason and
        // confirming cancels the order on the backend and removes its row, taking the count from
        // 11 to 10.
        click(row(list, 0).findViewById(R.id.tv_cancel));
        waitFor("the reasons", () -> dialogView(R.id.rg_cancel) != null);
        clickInDialog(R.id.btn_confirm);
        assertEquals("请选择类型", toast());
        ((RadioButton) ((RadioGroup) dialogView(R.id.rg_cancel)).getChildAt(1)).setChecked(true);
        clickInDialog(R.id.btn_confirm);
        waitFor("the row removed", () -> rows(list) == 10);
        assertTrue(server.backend.orders().get(server.backend.orders().size() - 1).cancelled);
    }

    @Test
    public void practiceBookingsPromptEnrolmentOrShowTheEmptyView() {
        // A logged-in member who is not enrolled gets a prompt in place of the list. Tapping the
        // prompt finishes the list and moves main to the sign-up tab.
        login(newMobile());
        final MainActivity main = mainAt("train");
        click(tab(main, "train").findViewById(R.id.tv_booktrain));
        final BookTrainListActivity notEnrolled = follow(main, BookTrainListActivity.class);
        waitFor("the prompt", () -> text(notEnrolled, R.id.tv_loading).equals("无任何预约学车,请先报名!~"));
        click(notEnrolled.findViewById(R.id.ll_loading));
        assertTrue(notEnrolled.isFinishing());
        waitFor("the sign-up tab", () -> "signup".equals(((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag()));

        // login stores the token in Preference, and enroll needs it to enrol this member in space
        // 3.
        String token = com.library.tool.Preference.getInstance().getString("token");
        enroll(token, "3");
        // Enrolled but with no bookings, the list shows ll_notrainlist. Its two links lead to the
        // coach list and the training areas.
        final BookTrainListActivity empty = start(BookTrainListActivity.class);
        waitFor("the empty view", () -> empty.findViewById(R.id.ll_notrainlist).isShown());
        click(empty.findViewById(R.id.iv_book));
        follow(empty, CoachListActivity.class);
        click(empty.findViewById(R.id.tv_trainarea));
        follow(empty, TrainAreaActivity.class);

        // One booking gives a single row. Marking it cancelled straight on the backend and pulling
        // to refresh shows that cancelled orders are left out, so the list goes back to the empty
        // view.
        book(token, "109", TOMORROW, "8");
        final BookTrainListActivity one = start(BookTrainListActivity.class);
        waitFor("the booking", () -> rows(list(one, R.id.lv_train)) == 1);
        server.backend.orders().get(server.backend.orders().size() - 1).cancelled = true;
        final PullToRefreshListView pull = (PullToRefreshListView) one.findViewById(R.id.lv_train);
        pullDown(pull);
        waitFor("the empty view after a refresh", () -> one.findViewById(R.id.ll_notrainlist).isShown() && !pull.isRefreshing());
    }
}
