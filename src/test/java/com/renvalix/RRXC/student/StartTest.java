/*
 * Checks both launch paths in one test. On the first, the splash finishes and leads through the
 * guide to the main screen on its homepage tab, whose area list fills to three entries and whose
 * four tabs switch by tag. On the second, run after the first, the splash goes straight to
 * MainActivity.
 */
package com.renvalix.RRXC.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TabHost;

import com.renvalix.RRXC.student.activity.IntroduceActivity;
import com.renvalix.RRXC.student.activity.MainActivity;
import com.renvalix.RRXC.student.activity.WelcomeActivity;

import org.junit.Test;

import java.time.Duration;

public class StartTest extends Harness {

    @Test
    public void firstLaunchShowsTheGuideThenTheHomeTabAndTheSecondGoesStraightToMain() {
        WelcomeActivity splash = start(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        IntroduceActivity guide = follow(splash, IntroduceActivity.class);
        assertTrue(splash.isFinishing());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        click(guide.findViewById(R.id.btn_start));

        final MainActivity main = follow(guide, MainActivity.class);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals("homepage", tabs.getCurrentTabTag());
        final ListView areas = (ListView) main.findViewById(R.id.lv_area);
        waitFor("the training spaces", () -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        // homepage comes last, so the loop also proves that switching back to the first tab works.
        for (String tag : new String[]{"signup", "train", "me", "homepage"}) {
            tabs.setCurrentTabByTag(tag);
            assertEquals(tag, tabs.getCurrentTabTag());
        }

        WelcomeActivity again = start(WelcomeActivity.class);
        // The same 2.1 s wait as on the first launch, so the splash's delayed step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        follow(again, MainActivity.class);
    }
}
