/*
 * Binds the web view and title text of a ContactUsActivity from source by id and casts each to its
 * field type. reset sets both fields back to null, and no click listener is attached here.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class ContactUsActivity$$ViewInjector<T extends ContactUsActivity>
    implements ButterKnife.Injector<T> {
  /**
   * Both lookups are required, so a layout lacking either id makes inject fail.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_trainflow, "field 'wvTrainflow'");
    target.wvTrainflow = finder.castView(view, R.id.wv_trainflow, "field 'wvTrainflow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void reset(T target) {
    target.wvTrainflow = null;
    target.tvTitle = null;
  }
}
