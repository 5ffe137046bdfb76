/*
 * Binds the booking screen's views to the activity's fields and sends its three buttons to one
 * click handler. inject must run after the activity's layout is in place, because each lookup
 * fails when its id is absent from the source. It fills ten fields on the target and attaches
 * listeners to the back, apply and call views. reset later clears those ten fields, but the
 * listeners stay on their views.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;

import com.renvalix.RRXC.student.R;

public class BookTrainActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.BookTrainActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id and raises an error naming
   * the field if it is missing, then castView converts it to the field's declared type.
   */
  @Override  public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.rg_week, "field 'rgWeek'");
    target.rgWeek = finder.castView(view, R.id.rg_week, "field 'rgWeek'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
    target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
    view = finder.findRequiredView(source, R.id.ll_hour1, "field 'll_hour1'");
    target.ll_hour1 = finder.castView(view, R.id.ll_hour1, "field 'll_hour1'");
    view = finder.findRequiredView(source, R.id.ll_hour2, "field 'll_hour2'");
    target.ll_hour2 = finder.castView(view, R.id.ll_hour2, "field 'll_hour2'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The debouncing wrapper ignores rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    ((android.view.View)finder.findRequiredView(source, R.id.btn_apply, "method 'onClick'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
    ((android.view.View)finder.findRequiredView(source, R.id.ll_call, "method 'onClick'"))
        .setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Clears only the ten view fields; the listeners set in inject are left in place.
   */
  @Override  public void reset(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvCarNum = null;
    target.tvArea = null;
    target.tvSubject = null;
    target.tvMobile = null;
    target.rgWeek = null;
    target.ll_loading = null;
    target.ll_hour1 = null;
    target.ll_hour2 = null;
  }
}
