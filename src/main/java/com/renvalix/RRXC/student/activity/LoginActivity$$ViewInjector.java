/*
 * Binds the four LoginActivity view fields from the given source. For each id it asks the Finder
 * for a required view and casts it to the field's widget type, passing the field name so that a
 * missing view or a wrong type fails with an error naming that field; reset sets the same four
 * fields back to null.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = (EditText) finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
  }

  @Override public void reset(T target) {
    target.etMobile = null;
    target.etCode = null;
    target.tvCode = null;
    target.cbAgreement = null;
  }
}
