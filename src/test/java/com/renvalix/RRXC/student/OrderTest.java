/*
 * Exercises the order-list, order-detail and my-coaches screens. Each case is set up through the
 * app's own login, enroll and BookingTest.book before the screen opens. Tests check both what the
 * screen shows and what server.backend recorded: cancelled and deleted orders, the default coach
 * and the member's coaches. Order-list pages are reached by ViewPager fragment tag, and dialog
 * buttons are pressed in the dialog shown last.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvalix.RRXC.student.activity.CoachListActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.MyCoachListActivity;
import com.renvalix.RRXC.student.activity.OrderDetailActivity;
import com.renvalix.RRXC.student.activity.OrderListActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Backend;

public class OrderTest extends Harness {

    /**
     * Two days ahead, computed once when the class loads, so every booking in a run,
     * FeeAndGuideTest's included, falls on the same future day.
     */
    static final String DAY = LocalDate.now().plusDays(2).toString();

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". Position 0 is
     * the full list and position 3 holds cancelled orders.
     */
    private static View page(OrderListActivity orders, int position) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position).getView();
    }

    private static ListView pageList(OrderListActivity orders, int position) {
        return ((PullToRefreshListView) page(orders, position).findViewById(R.id.lv_train)).getRefreshableView();
    }

    /**
     * The reason dialog may appear only after the looper runs, so the test waits for it, then
     * checks the first reason so that confirm is accepted.
     */
    private static void chooseReasonAndConfirm() {
        waitFor("the reasons", () -> dialogView(R.id.rg_cancel) != null);
        ((RadioButton) ((RadioGroup) dialogView(R.id.rg_cancel)).getChildAt(0)).setChecked(true);
        clickInDialog(R.id.btn_confirm);
    }

    @Test
    public void myOrdersByStatusWithCancelDeleteAndPaging() {
        String mobile = newMobile();
        String token = login(mobile);
        enroll(token, "1");
        // Hours 8 to 18 without 12 give ten bookings. Together with the one at 19, the member has
        // eleven orders, one more than a first page of ten.
        for (int hour = 8; hour <= 18; hour++) {
            if (hour != 12) {
                BookingTest.book(token, "104", DAY, hour + "");
            }
        }
        BookingTest.book(token, "105", DAY, "19");
        final OrderListActivity orders = start(OrderListActivity.class);
        final ListView all = pageList(orders, 0);
        // Pages 0 and 1 each show a first page of ten rows.
        waitFor("the first page", () -> rows(all) == 10 && rows(pageList(orders, 1)) == 10);
        assertEquals("10", text(orders, R.id.tv_booked_num));
        final PullToRefreshListView pull = (PullToRefreshListView) page(orders, 0).findViewById(R.id.lv_train);
        // Scrolling to the end fires the last-item listener, which loads the eleventh order.
        scrollToEnd(pull);
        waitFor("the second page", () -> rows(all) == 11);
        // Pulling down reloads from the first page, so the list drops back to ten. The test waits
        // for refreshing to stop before paging again, to show that the page count was reset.
        pullDown(pull);
        waitFor("the first page again", () -> rows(all) == 10 && !pull.isRefreshing());
        scrollToEnd(pull);
        waitFor("the second page again", () -> rows(all) == 11);

        View newest = row(all, 0);
        assertEquals("取消订单", text(newest, R.id.tv_cancel));
        click(newest.findViewById(R.id.tv_cancel));
        chooseReasonAndConfirm();
        final ListView cancelled = pageList(orders, 3);
        // After the cancel, page 3 shows the one cancelled order and page 0 shows ten rows.
        waitFor("the order moved to cancelled", () -> rows(cancelled) == 1 && rows(all) == 10);
        // The backend's last order is the newest, the one shown at row 0.
        Backend.Order order = server.backend.orders().get(server.backend.orders().size() - 1);
        assertTrue(order.cancelled);

        View row = row(cancelled, 0);
        assertEquals("删除订单", text(row, R.id.tv_cancel));
        click(row.findViewById(R.id.tv_cancel));
        clickInDialog(R.id.btn_confirm);
        // Deleting the only cancelled order leaves page 3 showing its loading view with the
        // no-order text.
        waitFor("the order deleted", () -> order.deleted && page(orders, 3).findViewById(R.id.ll_loading).isShown()
                && text(page(orders, 3), R.id.tv_loading).equals("没有该订单"));

        // Marks all of this member's orders deleted in the backend, so the next refresh of page 0
        // must show the no-order text. Using |= keeps already-deleted orders deleted.
        for (Backend.Order each : server.backend.orders()) {
            each.deleted |= each.member == order.member;
        }
        pullDown(pull);
        waitFor("no orders after a refresh", () -> text(page(orders, 0), R.id.tv_loading).equals("没有该订单") && !pull.isRefreshing());
    }

    @Test
    public void noOrdersLeadToBooking() {
        String token = login(newMobile());
        final OrderListActivity visitor = start(OrderListActivity.class);
        waitFor("the no-orders view", () -> visitor.findViewById(R.id.ll_notrainlist).isShown());
        // A member who is not enrolled is sent from the empty list to TrainAreaActivity. After
        // enrolling, the same icon leads to CoachListActivity.
        click(visitor.findViewById(R.id.iv_book));
        follow(visitor, TrainAreaActivity.class);

        enroll(token, "2");
        final MainActivity main = mainAt("homepage");
        // The order list is opened only after the home tab has listed coaches for the enrolled
        // member.
        waitFor("the enrolled home", () -> rows(list(main, R.id.lv_coach)) > 0);
        final OrderListActivity enrolled = start(OrderListActivity.class);
        waitFor("the no-orders view", () -> enrolled.findViewById(R.id.ll_notrainlist).isShown());
        click(enrolled.findViewById(R.id.iv_book));
        follow(enrolled, CoachListActivity.class);
    }

    @Test
    public void orderDetailCancelsThenDeletesAndCalls() {
        String token = login(newMobile());
        enroll(token, "1");
        // book returns the order number, which the detail screen receives with the token as
        // extras.
        String sn = BookingTest.book(token, "106", DAY, "20");
        final OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent().putExtra("token", token).putExtra("order_sn", sn));
        waitFor("the order", () -> text(detail, R.id.tv_order_num).equals("订单号: " + sn));
        assertEquals("待支付", text(detail, R.id.tv_order_state));
        assertEquals("黄丽华", text(detail, R.id.tv_name));
        assertEquals("￥ 110.00", text(detail, R.id.tv_price));
        click(detail.findViewById(R.id.btn_call));
        // The call button must start an ACTION_CALL intent.
        assertEquals(Intent.ACTION_CALL, nextStarted(detail).getAction());

        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the operate button is refused with a toast. The saved network is
        // restored afterwards so the later requests can run.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(detail.findViewById(R.id.btn_operate));
        assertEquals("请连接网络", toast());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The operate button's text names the next action: cancel first, then delete once the
        // order is cancelled.
        assertEquals("取 消 订 单", text(detail, R.id.btn_operate));
        click(detail.findViewById(R.id.btn_operate));
        chooseReasonAndConfirm();
        waitFor("the cancelled order", () -> text(detail, R.id.tv_order_state).equals("已取消"));
        assertEquals("删 除 订 单", text(detail, R.id.btn_operate));
        click(detail.findViewById(R.id.btn_operate));
        clickInDialog(R.id.btn_confirm);
        // A confirmed delete finishes the detail screen, and the backend's newest order is flagged
        // deleted.
        waitFor("the deletion", detail::isFinishing);
        assertTrue(server.backend.orders().get(server.backend.orders().size() - 1).deleted);
    }

    @Test
    public void myCoachesSetTheDefaultAndDelete() {
        String mobile = newMobile();
        String token = login(mobile);
        enroll(token, "1");
        BookingTest.book(token, "107", DAY, "8");
        BookingTest.book(token, "108", DAY, "9");
        final MainActivity main = mainAt("homepage");
        // The test waits for the home tab's recommended-coach name before opening the list, so a
        // later change of default can be seen to reach it.
        waitFor("the recommended coach", () -> text(tab(main, "homepage"), R.id.tv_recname).equals("周海涛"));

        final MyCoachListActivity coaches = start(MyCoachListActivity.class);
        final ListView list = list(coaches, R.id.lv_coach);
        waitFor("my coaches", () -> rows(list) == 2);
        // The first coach listed starts as the default.
        assertTrue(((RadioButton) row(list, 0).findViewById(R.id.rbtn_default)).isChecked());
        // Binding row 0 into a recycled view that was bound to row 1 changes the radio's state in
        // code. The unchanged dialog count shows this does not trigger the confirm prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        View recycled = list.getAdapter().getView(list.getHeaderViewsCount(), row(list, 1), list);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        recycled = list.getAdapter().getView(list.getHeaderViewsCount() + 1, recycled, list);
        // Binding position 1 back into the same view leaves its default button enabled.
        assertTrue(recycled.findViewById(R.id.rbtn_default).isEnabled());
        ((RadioButton) row(list, 1).findViewById(R.id.rbtn_default)).setChecked(true);
        assertEquals("设置默认教练", text(dialogView(R.id.tv_title).getRootView(), R.id.tv_title));
        clickInDialog(R.id.btn_confirm);
        // Confirming makes coach 108, the second one booked, the backend's default, and the
        // reloaded row 1 shows it checked.
        waitFor("the new default", () -> server.backend.member(mobile).defaultCoach.id.equals("108")
                && ((RadioButton) row(list, 1).findViewById(R.id.rbtn_default)).isChecked());
        // The home tab follows the new default without being reopened.
        waitFor("the home tab following", () -> text(tab(main, "homepage"), R.id.tv_recname).equals("吴建军"));

        // Deleting row 0 and confirming must leave one coach, both in the list and in the backend.
        click(row(list, 0).findViewById(R.id.tv_delete));
        clickInDialog(R.id.btn_confirm);
        waitFor("the coach deleted", () -> rows(list) == 1);
        assertEquals(1, server.backend.member(mobile).coaches.size());
    }

    @Test
    public void myCoachesPromptEnrolmentOrTheCoachList() {
        String token = login(newMobile());
        final MyCoachListActivity notEnrolled = start(MyCoachListActivity.class);
        waitFor("the enrol prompt", () -> text(notEnrolled, R.id.tv_loading).equals("无任何我的教练,请先报名"));
        // For a member who is not enrolled, tapping the prompt closes the screen. An enrolled
        // member with no bookings is sent to CoachListActivity instead.
        click(notEnrolled.findViewById(R.id.ll_loading));
        assertTrue(notEnrolled.isFinishing());

        enroll(token, "1");
        final MyCoachListActivity none = start(MyCoachListActivity.class);
        waitFor("the coach-list prompt", () -> text(none, R.id.tv_loading).equals("没有预约过的教练,请前往教练列表预约。"));
        click(none.findViewById(R.id.ll_loading));
        follow(none, CoachListActivity.class);
    }
}
