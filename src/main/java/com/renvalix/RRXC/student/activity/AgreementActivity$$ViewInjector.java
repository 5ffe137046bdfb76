/*
 * Binds the agreement screen's single WebView into the activity's field and clears it on reset.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class AgreementActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.AgreementActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is missing from source; castView then casts the view to
   * WebView.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_agreement, "field 'wvAgreement'");
    target.wvAgreement = (WebView) finder.castView(view, R.id.wv_agreement, "field 'wvAgreement'");
  }

  @Override public void reset(T target) {
    target.wvAgreement = null;
  }
}
