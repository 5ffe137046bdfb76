/*
 * Copies the three views of a BookTrainListActivity layout into its fields. For each id,
 * findRequiredView looks the view up in source and castView casts it to the field's type, and both
 * use the quoted field name in the error they raise when the view is missing or of another type.
 * reset sets the same three fields back to null.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class BookTrainListActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.BookTrainListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LoadingView) finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.lv_train, "field 'lvTrain'");
    target.lvTrain = (PullToRefreshListView) finder.castView(view, R.id.lv_train, "field 'lvTrain'");
    view = finder.findRequiredView(source, R.id.ll_notrainlist, "field 'll_notrainlist'");
    target.ll_notrainlist = (LinearLayout) finder.castView(view, R.id.ll_notrainlist, "field 'll_notrainlist'");
  }

  @Override public void reset(T target) {
    target.llLoading = null;
    target.lvTrain = null;
    target.ll_notrainlist = null;
  }
}
