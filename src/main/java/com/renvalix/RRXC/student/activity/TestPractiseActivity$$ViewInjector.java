/*
 * Binds the views that TestPractiseActivity marks with @InjectView. inject looks up each view by
 * id in the source, casts it to the field's type and stores it on the target, then hooks the back
 * button to the activity's onClick. reset clears the same eight fields so the activity keeps no
 * view references afterwards.
 */
package com.renvalix.RRXC.student.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class TestPractiseActivity$$ViewInjector<T extends TestPractiseActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call makes the view mandatory, and its quoted text names the field or
     * method in the error raised when the id is absent. castView reuses that text if the view has
     * the wrong type. target is final because the click listener below captures it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        view = finder.findRequiredView(source, R.id.vp_test, "field 'vpTest'");
        target.vpTest = finder.castView(view, R.id.vp_test, "field 'vpTest'");
        view = finder.findRequiredView(source, R.id.tv_corret, "field 'tvCorret'");
        target.tvCorret = finder.castView(view, R.id.tv_corret, "field 'tvCorret'");
        view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
        target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.rg_mode, "field 'rgMode'");
        target.rgMode = finder.castView(view, R.id.rg_mode, "field 'rgMode'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.rbtn_answer, "field 'rbtnAnswer'");
        target.rbtnAnswer = finder.castView(view, R.id.rbtn_answer, "field 'rbtnAnswer'");
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // The debouncing listener drops repeat clicks that come in quick succession, so one tap on
        // back opens the summary dialog or finishes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight fields are nulled; the listener set on btn_back stays on that view.
     */
    @Override public void reset(T target) {
        target.llLoading = null;
        target.vpTest = null;
        target.tvCorret = null;
        target.tvError = null;
        target.tvCount = null;
        target.rgMode = null;
        target.llBottom = null;
        target.rbtnAnswer = null;
    }
}
