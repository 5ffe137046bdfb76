/*
 * Binds the seven views SimulateTestStartActivity uses during a test, and sends clicks on the
 * commit and back views to its onClick(View). The stored views are cleared on reset.
 */
package com.renvalix.RRXC.student.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class SimulateTestStartActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.SimulateTestStartActivity> implements ButterKnife.Injector<T> {
    public SimulateTestStartActivity$$ViewInjector() {
    }

    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView)finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View)finder.findRequiredView(source, R.id.ll_loading, "field \'llLoading\'");
        target.llLoading = (LoadingView)finder.castView(view, R.id.ll_loading, "field \'llLoading\'");
        view = (View)finder.findRequiredView(source, R.id.vp_test, "field \'vpTest\'");
        target.vpTest = (ViewPager)finder.castView(view, R.id.vp_test, "field \'vpTest\'");
        // tv_commit is stored as tvCommit and also given a click listener, so this one lookup
        // serves both the field and the method binding, as its description string says.
        view = (View)finder.findRequiredView(source, R.id.tv_commit, "field \'tvCommit\' and method \'onClick\'");
        target.tvCommit = (TextView)finder.castView(view, R.id.tv_commit, "field \'tvCommit\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvCorret, tvError and tvCount are only stored here; the activity updates their text as
        // answers arrive and pages change.
        view = (View)finder.findRequiredView(source, R.id.tv_corret, "field \'tvCorret\'");
        target.tvCorret = (TextView)finder.castView(view, R.id.tv_corret, "field \'tvCorret\'");
        view = (View)finder.findRequiredView(source, R.id.tv_error, "field \'tvError\'");
        target.tvError = (TextView)finder.castView(view, R.id.tv_error, "field \'tvError\'");
        view = (View)finder.findRequiredView(source, R.id.tv_count, "field \'tvCount\'");
        target.tvCount = (TextView)finder.castView(view, R.id.tv_count, "field \'tvCount\'");
        // btn_back has no field, so only its listener is set; it forwards p0 so onClick can tell
        // it apart from tv_commit by id.
        view = (View)finder.findRequiredView(source, R.id.btn_back, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears all seven fields, including tvCommit; the listeners on tv_commit and btn_back are not
     * removed.
     */
    public void reset(T target) {
        target.tvTitle = null;
        target.llLoading = null;
        target.vpTest = null;
        target.tvCommit = null;
        target.tvCorret = null;
        target.tvError = null;
        target.tvCount = null;
    }
}
