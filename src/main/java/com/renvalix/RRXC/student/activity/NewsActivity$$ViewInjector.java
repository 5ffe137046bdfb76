/*
 * Binds the news screen's loading view and pull-to-refresh list by id into NewsActivity's fields,
 * casting each one to its field type. reset clears both fields; no click listeners are attached
 * here.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class NewsActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.NewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
  }

  @Override public void reset(T target) {
    target.llLoading = null;
    target.lvNews = null;
  }
}
