/*
 * Builds a swipeable review of questions stored in the local database. initActivity reads the mode
 * from the intent, asks loadPages for one fragment per matching row, and either shows an empty
 * message or attaches a pager with a "current/total" counter. loadPages is the only step that
 * depends on the question source; a subclass overrides it to review a different table while
 * keeping the same screen.
 */
package com.renvalix.RRXC.student.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.SimulateTestBean;
import com.renvalix.RRXC.student.fragment.SimulateTestReviewFragment;
import com.renvalix.RRXC.student.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Review of the last mock exam: all its questions, or (extra "AllRevie" false) the ones answered
 * wrong, one page each with the right answer and the explanation.
 */
public class SimulateTestReviewActivity extends BasicActivity {
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_count)
    TextView tvCount;
    @ViewInject(R.id.vp_test)
    ViewPager vpTest;
    @ViewInject(R.id.ll_loading)
    LoadingView llLoading;

    @Override
    public int getResource() {
        return R.layout.activity_test_review;
    }

    @Override
    public void initActivity() {
        // If the extra is absent the screen defaults to showing all questions.
        boolean all = getIntent().getBooleanExtra("AllRevie", true);
        tvTitle.setText(all ? "全部试题" : "错题回顾");
        final List<Fragment> pages = new ArrayList<Fragment>();
        // A database error is printed and swallowed. pages then holds whatever was added before
        // the failure, possibly nothing, which leads to the empty branch below.
        try {
            loadPages(all, pages);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // On an empty list no adapter is attached, and the loading view shows a message that
        // matches the mode.
        if (pages.isEmpty()) {
            llLoading.setEmpty(all ? "没有试题" : "没有错题");
            return;
        }
        llLoading.setVisibility(View.GONE);
        // The pager opens on the first page, so the counter starts at "1/N"; from then on it is
        // updated only in onPageSelected.
        tvCount.setText("1/" + pages.size());
        // The adapter hands back the fragments that were already built, from the final pages list
        // captured here, instead of creating them on demand.
        vpTest.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        vpTest.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of 10 shows "3/10".
                tvCount.setText((position + 1) + "/" + pages.size());
            }
        });
    }

    /**
     * One review page per stored question, or per question answered wrong.
     */
    protected void loadPages(boolean all, List<Fragment> pages) throws DbException {
        // Rows come back sorted by testId in ascending order. A null result is checked for and
        // simply adds no pages.
        List<SimulateTestBean.ItemsEntity> rows = BaseApplication.getDataBase(this)
                .selector(SimulateTestBean.ItemsEntity.class).orderBy("testId").findAll();
        if (rows != null) {
            for (SimulateTestBean.ItemsEntity row : rows) {
                // In wrong-only mode a row counts only when is_corret is exactly the string
                // "false"; a null or any other value leaves it out.
                if (all || "false".equals(row.getIs_corret())) {
                    SimulateTestReviewFragment fragment = new SimulateTestReviewFragment();
                    // The fragment receives only the row's testId.
                    fragment.setId(row.getTestId());
                    pages.add(fragment);
                }
            }
        }
    }

    @Event(value = {R.id.btn_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        finish();
    }
}
