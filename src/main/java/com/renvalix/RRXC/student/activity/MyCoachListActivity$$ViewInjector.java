/*
 * Binds the coach-list screen's views to its activity. inject looks up the loading view, the
 * pull-to-refresh list and the all-coaches text by id and casts each into the matching target
 * field. It routes clicks on the all-coaches text and on the back button through debounced
 * listeners to target.onClick. The back button is looked up only to attach its listener, so reset
 * clears just the three view fields.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;

public class MyCoachListActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.MyCoachListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.lv_coach, "field 'lvCoach'");
    target.lvCoach = finder.castView(view, R.id.lv_coach, "field 'lvCoach'");
    view = finder.findRequiredView(source, R.id.tv_all_coach, "field 'tvAllCoach' and method 'onClick'");
    target.tvAllCoach = finder.castView(view, R.id.tv_all_coach, "field 'tvAllCoach'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.llLoading = null;
    target.lvCoach = null;
    target.tvAllCoach = null;
  }
}
