/*
 * Binds three views of the about screen into the activity's fields and clears them again.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class AboutActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.AboutActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found by id in source, failing if it is absent, then cast to the field's type;
   * the quoted field text only labels error messages.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_trainflow, "field 'wvTrainflow'");
    target.wvTrainflow = (WebView) finder.castView(view, R.id.wv_trainflow, "field 'wvTrainflow'");
    view = (View) finder.findRequiredView(source, R.id.ll_about, "field 'll_about'");
    target.ll_about = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'll_about'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls all three fields so the target stops holding references to the views.
   */
  @Override public void reset(T target) {
    target.wvTrainflow = null;
    target.ll_about = null;
    target.tvTitle = null;
  }
}
