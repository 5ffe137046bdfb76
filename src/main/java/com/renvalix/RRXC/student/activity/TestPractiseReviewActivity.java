/*
 * Reuses the whole review screen of SimulateTestReviewActivity and replaces only the question
 * source. Its loadPages reads the practice table and builds practice review fragments, with the
 * same ordering and the same rule for which rows count as wrong.
 */
package com.renvalix.RRXC.student.activity;

import android.support.v4.app.Fragment;

import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.TestPractiseBean;
import com.renvalix.RRXC.student.fragment.PractiseTestReviewFragment;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Review of the theory practice: the questions loaded, or (extra "AllRevie" false) the ones
 * answered wrong.
 */
public class TestPractiseReviewActivity extends SimulateTestReviewActivity {

    @Override
    protected void loadPages(boolean all, List<Fragment> pages) throws DbException {
        // The practice rows are sorted by testId and filtered exactly as in the parent, so a row
        // counts as wrong only when is_corret is the string "false".
        List<TestPractiseBean.ItemsEntity> rows = BaseApplication.getDataBase(this)
                .selector(TestPractiseBean.ItemsEntity.class).orderBy("testId").findAll();
        if (rows != null) {
            for (TestPractiseBean.ItemsEntity row : rows) {
                if (all || "false".equals(row.getIs_corret())) {
                    PractiseTestReviewFragment fragment = new PractiseTestReviewFragment();
                    fragment.setId(row.getTestId());
                    pages.add(fragment);
                }
            }
        }
    }
}
