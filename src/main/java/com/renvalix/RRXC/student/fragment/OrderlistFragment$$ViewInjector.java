/*
 * Binds the two views that OrderlistFragment marks with @InjectView. inject finds each required
 * view by id in the source and casts it into the target's field, and reset sets both fields back
 * to null.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

/**
 * Injector for com.renvalix.RRXC.student.fragment.OrderlistFragment
 */
public class OrderlistFragment$$ViewInjector<T extends OrderlistFragment> implements ButterKnife.Injector<T>{

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so the layout and the field must stay in step.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.lv_train, "field 'lvTrain'");
    target.lvTrain = finder.castView(view, R.id.lv_train, "field 'lvTrain'");
  }

  @Override
  public void reset(T target) {
    target.llLoading = null;
    target.lvTrain = null;
  }
}
