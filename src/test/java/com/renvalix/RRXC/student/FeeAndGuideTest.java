/*
 * Drives the exam-fee, order-list and guide-book screens through Robolectric, using Harness to log
 * in, click, run the main looper and build each activity that a screen starts. Both exam-fee tests
 * log a new member in first, because the fee screen's requests go out as that member. The
 * guide-book test needs no login.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvalix.RRXC.student.activity.AboutActivity;
import com.renvalix.RRXC.student.activity.ContactUsActivity;
import com.renvalix.RRXC.student.activity.GuideBookActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.OrderListActivity;
import com.renvalix.RRXC.student.activity.PayIntroduceActivity;
import com.renvalix.RRXC.student.activity.TestPayActivity;
import com.renvalix.RRXC.student.activity.TrainFlowActivity;
import com.renvalix.RRXC.student.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeeAndGuideTest extends Harness {

    @Test
    public void examFeeIsOrderedPaidThroughWeChatAndListed() {
        String token = login(newMobile());
        MainActivity main = mainAt("train");
        // mainAt has already shown the train tab, so tab can return that fragment's view and the
        // fee row inside it can be clicked.
        click(tab(main, "train").findViewById(R.id.rl_train_cost));
        final TestPayActivity fee = follow(main, TestPayActivity.class);
        final RadioGroup subjects = (RadioGroup) fee.findViewById(R.id.rg_subject);
        // The subject rows are built from an asynchronous answer, so the test waits until all
        // eight radio buttons exist before it reads their enabled state.
        waitFor("the subjects", () -> subjects.getChildCount() == 8);
        assertTrue(subjects.getChildAt(0).isEnabled());
        assertFalse(subjects.getChildAt(4).isEnabled());
        // With no subject checked, the pay button must be refused with a toast and must not start
        // WeChat.
        click(fee.findViewById(R.id.btn_pay));
        assertEquals("请选择报考科目", toast());

        ((RadioButton) subjects.getChildAt(0)).setChecked(true);
        // payThroughWeChat clicks pay, waits until the fee screen has started WXPayEntryActivity,
        // and then builds that activity from the same intent.
        final WXPayEntryActivity weChat = payThroughWeChat(fee);
        // The fee screen is checked only after the WeChat reply screen has finished itself.
        waitFor("the pay result", weChat::isFinishing);
        waitFor("the order shown", () -> fee.findViewById(R.id.ll_result).isShown());
        assertEquals("待支付", text(fee, R.id.tv_order_state));
        assertEquals("科目一 报考", text(fee, R.id.tv_subject));
        assertEquals("￥ 60.00", text(fee, R.id.tv_price));

        // Enrolling and booking one practice lesson gives the order list two kinds of order to
        // show, the exam fee and a booking.
        enroll(token, "1");
        BookingTest.book(token, "102", OrderTest.DAY, "10");
        final OrderListActivity orders = start(OrderListActivity.class);
        // The tag "android:switcher:<pager id>:0" is the one FragmentPagerAdapter gives the first
        // page of the order pager.
        final ListView all = ((com.handmark.pulltorefresh.library.PullToRefreshListView) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":0").getView().findViewById(R.id.lv_train)).getRefreshableView();
        waitFor("the orders listed", () -> rows(all) == 2);
        // Row 1 is the fee order, whose time field carries the subject name.
        View feeRow = row(all, 1);
        assertEquals("科目一", text(feeRow, R.id.tv_book_time));
        // Binds position 0 into the view just used for the fee row, as the list does when it
        // recycles a row, and checks that the area field is visible again for the booking.
        View practiceRow = all.getAdapter().getView(all.getHeaderViewsCount(), feeRow, all);
        assertEquals(View.VISIBLE, practiceRow.findViewById(R.id.tv_area).getVisibility());
    }

    @Test
    public void reloadedExamFeeRowsLeaveNothingChosen() {
        login(newMobile());
        final TestPayActivity fee = start(TestPayActivity.class);
        final RadioGroup subjects = (RadioGroup) fee.findViewById(R.id.rg_subject);
        waitFor("the subjects", () -> subjects.getChildCount() == 8);
        final View chosen = subjects.getChildAt(2);
        ((RadioButton) chosen).setChecked(true);
        payThroughWeChat(fee);
        // The count stays at eight after the reload, so a different child at index 2 is what shows
        // that the rows were rebuilt.
        waitFor("the rows reloaded", () -> subjects.getChildCount() == 8 && subjects.getChildAt(2) != chosen);
        // Clearing earlier toasts makes the next assertion read only the toast from this click.
        ShadowToast.reset();
        click(fee.findViewById(R.id.btn_pay));
        // The subject checked before paying does not carry over to the rebuilt rows, so paying
        // again is refused.
        assertEquals("请选择报考科目", toast());
    }

    @Test
    public void guideBookRowsOpenTheirPages() {
        GuideBookActivity guide = start(GuideBookActivity.class);
        // The three arrays are read in step: index i pairs a row with the page it opens and the
        // file that page loads.
        int[] rows = {R.id.ll_aboutus, R.id.ll_flow, R.id.ll_pay, R.id.ll_contact};
        Class<?>[] pages = {AboutActivity.class, TrainFlowActivity.class, PayIntroduceActivity.class, ContactUsActivity.class};
        String[] urls = {"about.html", "stu-technologica.html", "stu-pay.html", "contact.html"};
        for (int i = 0; i < rows.length; i++) {
            click(guide.findViewById(rows[i]));
            @SuppressWarnings("unchecked")
            Activity page = follow(guide, (Class<Activity>) pages[i]);
            // Only the end of the URL is compared, because the base address comes from the app's
            // settings.
            assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_trainflow)).getLastLoadedUrl().endsWith(urls[i]));
            // The ll_about block is shown on the about page only, which is index 0.
            assertEquals(i == 0, page.findViewById(R.id.ll_about).isShown());
            // Each page must finish on its own back button before the next row is tried.
            click(page.findViewById(R.id.btn_back));
            assertTrue(page.isFinishing());
        }
        click(guide.findViewById(R.id.btn_back));
        assertTrue(guide.isFinishing());
    }
}
