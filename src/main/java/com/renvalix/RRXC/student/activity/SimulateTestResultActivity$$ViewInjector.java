/*
 * Binds the six result views of SimulateTestResultActivity and routes clicks on four views to its
 * single onClick(View). The stored view fields are cleared on reset.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;

public class SimulateTestResultActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.SimulateTestResultActivity> implements ButterKnife.Injector<T> {
    public SimulateTestResultActivity$$ViewInjector() {
    }

    /**
     * Each findRequiredView call fails with the quoted description when the id is absent from
     * source, so the result layout must contain all ten ids looked up here.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_header, "field \'ivHeader\'");
        target.ivHeader = (CircleImageView)finder.castView(view, R.id.iv_header, "field \'ivHeader\'");
        view = (View)finder.findRequiredView(source, R.id.tv_nickname, "field \'tvNickname\'");
        target.tvNickname = (TextView)finder.castView(view, R.id.tv_nickname, "field \'tvNickname\'");
        view = (View)finder.findRequiredView(source, R.id.tv_mobile, "field \'tvMobile\'");
        target.tvMobile = (TextView)finder.castView(view, R.id.tv_mobile, "field \'tvMobile\'");
        // ivResult is stored so the activity can swap its background according to the score.
        view = (View)finder.findRequiredView(source, R.id.iv_result, "field \'ivResult\'");
        target.ivResult = (ImageView)finder.castView(view, R.id.iv_result, "field \'ivResult\'");
        view = (View)finder.findRequiredView(source, R.id.tv_point, "field \'tvPoint\'");
        target.tvPoint = (TextView)finder.castView(view, R.id.tv_point, "field \'tvPoint\'");
        view = (View)finder.findRequiredView(source, R.id.tv_cost_time, "field \'tvCostTime\'");
        target.tvCostTime = (TextView)finder.castView(view, R.id.tv_cost_time, "field \'tvCostTime\'");
        // The four listeners all forward the clicked view p0, so onClick tells btn_back, tv_all,
        // tv_error and tv_again apart by view id; the debouncing listener drops repeat taps that
        // arrive too quickly.
        view = (View)finder.findRequiredView(source, R.id.btn_back, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_all, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_error, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_again, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the six field references are cleared; the four click listeners stay attached to their
     * views.
     */
    public void reset(T target) {
        target.ivHeader = null;
        target.tvNickname = null;
        target.tvMobile = null;
        target.ivResult = null;
        target.tvPoint = null;
        target.tvCostTime = null;
    }
}
