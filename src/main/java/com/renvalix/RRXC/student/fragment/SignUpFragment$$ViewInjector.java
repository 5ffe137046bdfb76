/*
 * Binds the sign-up fragment's seven layout views, including the custom LoadingView and the
 * sign-up button, to its fields, and reset nulls them again. inject finds each required id in the
 * source and casts it to the declared field type, so a missing id or a wrong view type stops the
 * binding at that field.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class SignUpFragment$$ViewInjector<T extends SignUpFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.btn_signup, "field 'btnSignup'");
    target.btnSignup = finder.castView(view, R.id.btn_signup, "field 'btnSignup'");
  }

  /**
   * Sets every field bound in inject back to null, in the same order.
   */
  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.llLoading = null;
    target.btnSignup = null;
  }
}
