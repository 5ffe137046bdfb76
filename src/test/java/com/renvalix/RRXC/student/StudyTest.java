/*
 * Tests the theory practice and the mock exam against the harness's server and the app's xUtils
 * database. The tests edit that database mid-run to see how the screens cope with a blank or
 * missing question. page reads a question's view from the pager's adapter, and swipeTo jumps
 * without animation and runs the posted work, so assertions see the settled page. The option
 * buttons have the ids 16 and 32, and a stored answer holds the id of the right one, as the exam
 * test uses it.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.renvalix.RRXC.student.activity.SimulateTestActivity;
import com.renvalix.RRXC.student.activity.SimulateTestResultActivity;
import com.renvalix.RRXC.student.activity.SimulateTestReviewActivity;
import com.renvalix.RRXC.student.activity.SimulateTestStartActivity;
import com.renvalix.RRXC.student.activity.TestPractiseActivity;
import com.renvalix.RRXC.student.activity.TestPractiseReviewActivity;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.SimulateTestBean;
import com.renvalix.RRXC.student.bean.TestPractiseBean;

import java.time.Duration;

import org.junit.Test;
import org.xutils.DbManager;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class StudyTest extends Harness {

    private static View page(ViewPager pager, int position) {
        // instantiateItem hands back the adapter's fragment for that position. Its view exists
        // only once that page has been built, so the tests read the current page or a neighbour of
        // it.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static void swipeTo(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theoryPracticeGradesReviewsAndLoadsTheNextPage() throws Exception {
        // The first load fails on purpose so that the reload prompt appears. Tapping ll_loading
        // once the server is back must then fetch the first 20 questions.
        server.down = true;
        final TestPractiseActivity failed = start(TestPractiseActivity.class);
        waitFor("the reload prompt", () -> text(failed, R.id.tv_loading).equals(failed.getString(R.string.loadfail)));
        server.down = false;
        click(failed.findViewById(R.id.ll_loading));
        final ViewPager pager = (ViewPager) failed.findViewById(R.id.vp_test);
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 20);
        TestPractiseActivity practice = failed;
        // The counter shows the position over the full total of 100, though the pager holds only
        // 20; the rest arrive in batches of 20, as the 40 below shows.
        assertEquals("1/100", text(practice, R.id.tv_count));

        View first = page(pager, 0);
        assertFalse(first.findViewById(R.id.ll_explain).isShown());
        // With the server's questions, option 16 is right on the first question and wrong on the
        // second. Each answer raises one tally, shows the explanation and disables the other
        // option.
        click(first.findViewById(16));
        View tally = practice.findViewById(R.id.ll_bottom);
        assertEquals("1", text(tally, R.id.tv_corret));
        assertTrue(first.findViewById(R.id.ll_explain).isShown());
        assertFalse(first.findViewById(32).isEnabled());
        swipeTo(pager, 1);
        click(page(pager, 1).findViewById(16));
        assertEquals("1", text(tally, R.id.tv_error));
        assertEquals("据统计29%的人做错过该题", text(page(pager, 1), R.id.tv_error));

        // Recite mode hides the tally and shows explanations up front, and an answer given there
        // counts nothing: both tallies stay at 1.
        click(practice.findViewById(R.id.rbtn_recite));
        assertFalse(practice.findViewById(R.id.ll_bottom).isShown());
        assertTrue(page(pager, 2).findViewById(R.id.ll_explain).isShown());
        click(page(pager, 2).findViewById(16));
        assertEquals("1", text(tally, R.id.tv_corret));
        assertEquals("1", text(tally, R.id.tv_error));
        // Blanks the stored answer of question 4 and deletes question 5, then opens page 3 in
        // answer mode; nothing may be logged under the Event tag.
        DbManager db = BaseApplication.getDataBase(practice);
        TestPractiseBean.ItemsEntity noAnswer = db.findById(TestPractiseBean.ItemsEntity.class, 4);
        noAnswer.setAnswer("");
        db.update(noAnswer, "answer");
        db.deleteById(TestPractiseBean.ItemsEntity.class, 5);
        swipeTo(pager, 3);
        click(practice.findViewById(R.id.rbtn_answer));
        assertTrue(ShadowLog.getLogsForTag("Event").isEmpty());

        swipeTo(pager, 19);
        // ViewPager keeps the listener in this private field. A drag followed by idle on the last
        // loaded page (19) acts as pulling past the end, which must load the next 20.
        ViewPager.OnPageChangeListener listener = ReflectionHelpers.getField(pager, "mOnPageChangeListener");
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        listener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        waitFor("the next page", () -> pager.getAdapter().getCount() == 40);

        click(practice.findViewById(R.id.btn_back));
        // Only the two answers given in answer mode count; the one given in recite mode does not.
        assertEquals("你本次做了2题,做对1题,做错1题~", text(dialogView(R.id.tv_title).getRootView(), R.id.tv_title));
        TestPractiseBean.ItemsEntity wrong = db.findById(TestPractiseBean.ItemsEntity.class, 2);
        wrong.setAnswer("");
        db.update(wrong, "answer");
        // Even with the wrong question's stored answer blanked, the wrong-answer review must still
        // hold that one question: 1/1.
        clickInDialog(R.id.tv_wrong);
        assertTrue(practice.isFinishing());
        final TestPractiseReviewActivity review = follow(practice, TestPractiseReviewActivity.class);
        assertEquals("1/1", text(review, R.id.tv_count));
        assertEquals("错题回顾", text(review, R.id.tv_title));
    }

    @Test
    public void mockExamCountsScoresAndReviewsTheWrongAnswers() throws Exception {
        String mobile = newMobile();
        login(mobile);
        SimulateTestActivity entry = start(SimulateTestActivity.class);
        assertEquals(mobile, text(entry, R.id.tv_mobile));
        click(entry.findViewById(R.id.tv_test));
        final SimulateTestStartActivity exam = follow(entry, SimulateTestStartActivity.class);
        final ViewPager pager = (ViewPager) exam.findViewById(R.id.vp_test);
        waitFor("the exam", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 100);
        waitFor("the countdown", () -> text(exam, R.id.tv_title).matches("4\\d分\\d+秒"));

        String right = BaseApplication.getDataBase(exam).findById(SimulateTestBean.ItemsEntity.class, 1).getAnswer();
        click(page(pager, 0).findViewById(Integer.valueOf(right)));
        assertEquals("1", text(exam, R.id.tv_corret));
        swipeTo(pager, 1);
        String answer = BaseApplication.getDataBase(exam).findById(SimulateTestBean.ItemsEntity.class, 2).getAnswer();
        click(page(pager, 1).findViewById(answer.equals("16") ? 32 : 16));
        assertEquals("1", text(exam, R.id.tv_error));

        swipeTo(pager, 3);
        swipeTo(pager, 0);
        // Leaving page 0 for page 3 and coming back must keep it answered: the other option stays
        // disabled, and a forced click leaves both tallies at 1.
        RadioButton other = (RadioButton) page(pager, 0).findViewById(right.equals("16") ? 32 : 16);
        assertFalse(other.isEnabled());
        other.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(exam, R.id.tv_corret));
        assertEquals("1", text(exam, R.id.tv_error));

        // Blanks question 2's answer and sets its option_type to 9 before submitting. The score
        // must still be 1, with the low-score picture bg_pic2.
        SimulateTestBean.ItemsEntity wrong = BaseApplication.getDataBase(exam).findById(SimulateTestBean.ItemsEntity.class, 2);
        wrong.setAnswer("");
        wrong.setOption_type("9");
        BaseApplication.getDataBase(exam).update(wrong, "answer", "option_type");
        click(exam.findViewById(R.id.tv_commit));
        clickInDialog(R.id.btn_confirm);
        SimulateTestResultActivity result = follow(exam, SimulateTestResultActivity.class);
        assertEquals("1", text(result, R.id.tv_point));
        assertEquals(R.mipmap.bg_pic2, shadowOf(result.findViewById(R.id.iv_result).getBackground()).getCreatedFromResId());
        assertTrue(text(result, R.id.tv_cost_time).startsWith("用时"));
        click(result.findViewById(R.id.tv_error));
        SimulateTestReviewActivity review = follow(result, SimulateTestReviewActivity.class);
        assertEquals("1/1", text(review, R.id.tv_count));

        // Opened directly with a score of 95 in the SimulateTestPoint extra, the result shows
        // bg_pic1 instead.
        SimulateTestResultActivity again = start(SimulateTestResultActivity.class, new Intent().putExtra("SimulateTestPoint", 95));
        assertEquals(R.mipmap.bg_pic1, shadowOf(again.findViewById(R.id.iv_result).getBackground()).getCreatedFromResId());
        click(again.findViewById(R.id.tv_again));
        follow(again, SimulateTestStartActivity.class);
    }

    @Test
    public void aMockExamLeftWithBackStopsItsTimer() {
        login(newMobile());
        SimulateTestActivity entry = start(SimulateTestActivity.class);
        click(entry.findViewById(R.id.tv_test));
        // Built through a controller from the intent the entry screen started, so the test itself
        // can pause, stop and destroy the exam after Back.
        ActivityController<SimulateTestStartActivity> controller = Robolectric.buildActivity(
                SimulateTestStartActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
        final SimulateTestStartActivity exam = controller.get();
        waitFor("the countdown", () -> text(exam, R.id.tv_title).matches("4\\d分\\d+秒"));
        click(exam.findViewById(R.id.btn_back));
        assertTrue(exam.isFinishing());
        controller.pause().stop().destroy();
        // After 46 minutes of looper time the title must still show 40-odd minutes, which proves
        // the countdown did not tick once the exam was left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(46));
        assertTrue(text(exam, R.id.tv_title).matches("4\\d分\\d+秒"));
    }
}
