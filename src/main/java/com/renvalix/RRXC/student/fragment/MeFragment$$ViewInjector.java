/*
 * Binds MeFragment's seven view fields to the views found by id, and clears them again. inject
 * looks up each id in source, casts the view to the field's type and assigns it to target. reset
 * sets all seven fields back to null.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;

public class MeFragment$$ViewInjector<T extends MeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.ll_nologin, "field 'llNologin'");
    target.llNologin = (LinearLayout) finder.castView(view, R.id.ll_nologin, "field 'llNologin'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = (LinearLayout) finder.castView(view, R.id.ll_login, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    // castView checks the found view against the field type (here the library CircleImageView) and
    // reports the same field name if the types do not match.
    target.ivHeader = (CircleImageView) finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout'");
    target.btn_logout = (Button) finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    view = finder.findRequiredView(source, R.id.tv_phone_numer, "field 'tvPhoneNumer'");
    target.tvPhoneNumer = (TextView) finder.castView(view, R.id.tv_phone_numer, "field 'tvPhoneNumer'");
  }

  /**
   * Reached through ButterKnife.reset in MeFragment.onDestroyView, so the fragment stops
   * referencing views from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.llNologin = null;
    target.llLogin = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvMobile = null;
    target.btn_logout = null;
    target.tvPhoneNumer = null;
  }
}
