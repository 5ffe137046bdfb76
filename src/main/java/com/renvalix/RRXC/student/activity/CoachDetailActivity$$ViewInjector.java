/*
 * Wires CoachDetailActivity's view fields and click handling to its inflated layout. inject looks
 * up each required view by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. Four clickable views get a debouncing listener that
 * forwards every click to target.onClick, which tells them apart by view id. reset clears the
 * stored fields so the target no longer holds views once the layout is released.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

/**
 * The type bound lets this injector bind CoachDetailActivity or any subclass of it, reaching its
 * package-private fields directly.
 */
public class CoachDetailActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.CoachDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id, and the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        // castView converts the found view to the field's declared type, so a layout view of
        // another widget class fails here with the same description.
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_examination, "field 'tvExamination'");
        target.tvExamination = finder.castView(view, R.id.tv_examination, "field 'tvExamination'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
        target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
        view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
        target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
        view = finder.findRequiredView(source, R.id.tv_qualification, "field 'tvQualification'");
        target.tvQualification = finder.castView(view, R.id.tv_qualification, "field 'tvQualification'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
        target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
        view = finder.findRequiredView(source, R.id.tv_area_price, "field 'tvAreaPrice'");
        target.tvAreaPrice = finder.castView(view, R.id.tv_area_price, "field 'tvAreaPrice'");
        view = finder.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'");
        target.tvTotalTime = finder.castView(view, R.id.tv_total_time, "field 'tvTotalTime'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        // btn_apply gets both a field and a click listener, and the description names both.
        view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
        target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
        // The shared view variable still holds the apply button here, so the listener attaches to
        // it. DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so one
        // tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // btn_back, iv_mapdetail and ll_call only get a listener and no field, which is why reset
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_mapdetail, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_call, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * reset nulls the same twelve fields inject assigned; the click listeners stay on their views.
     */
    @Override public void reset(T target) {
        target.ivHeader = null;
        target.tvExamination = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvCarNum = null;
        target.tvQualification = null;
        target.tvArea = null;
        target.tvSubject = null;
        target.tvAreaPrice = null;
        target.tvTotalTime = null;
        target.llLoading = null;
        target.btnApply = null;
    }
}
