/*
 * Runs a swipeable guide of text pages that are built in code rather than inflated. Page i shows
 * TEXTS[i] on the background colour COLORS[i]. The start button appears only while the last page
 * is selected. Tapping it opens MainActivity and closes the guide.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The guide shown on the first launch; the button on its last page opens the main screen.
 */
public class IntroduceActivity extends BasicActivity {
    @ViewInject(R.id.vp_guide)
    ViewPager vpGuide;
    @ViewInject(R.id.btn_start)
    View btnStart;

    /**
     * TEXTS and COLORS are read with the same position, and getCount uses TEXTS.length. COLORS
     * therefore needs at least as many entries as TEXTS, or instantiateItem throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] TEXTS = {"在线报名\n轻松选择训练场地", "预约教练\n随时安排练车时间", "理论练习\n模拟考试一次通过"};
    private final int[] COLORS = {R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark};

    @Override
    public int getResource() {
        return R.layout.activity_introduce;
    }

    @Override
    public void initActivity() {
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so the key and the view
                // must be the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new TextView is built each time the pager asks for a page; destroyItem
                // discards it again, so nothing is cached between visits.
                TextView page = new TextView(IntroduceActivity.this);
                page.setText(TEXTS[position]);
                page.setTextSize(26);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(getResources().getColor(R.color.white));
                page.setBackgroundResource(COLORS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three texts, the button is visible only for position 2 and is GONE on
                // positions 0 and 1.
                btnStart.setVisibility(position == TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Event(value = {R.id.btn_start}, type = View.OnClickListener.class)
    private void onClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the guide from the back stack, so Back from MainActivity does not return
        // to it.
        finish();
    }
}
