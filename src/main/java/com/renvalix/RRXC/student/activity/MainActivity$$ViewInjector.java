/*
 * Binds MainActivity's tab host from the platform tabhost id, requiring the view and casting it to
 * QuickFragmentTabHost; reset clears the field so the activity no longer holds the view.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.widget.QuickFragmentTabHost;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabsHost'");
    target.tabsHost = (QuickFragmentTabHost) finder.castView(view, android.R.id.tabhost, "field 'tabsHost'");
  }

  @Override public void reset(T target) {
    target.tabsHost = null;
  }
}
