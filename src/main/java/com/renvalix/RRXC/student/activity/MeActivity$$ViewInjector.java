/*
 * Binds nine MeActivity view fields from the given source: the header image, several profile text
 * views, the area container and the loading view. Each field is found as a required view and cast
 * to its declared type. The field name is passed so that a missing id or mismatched widget fails
 * with an error naming it; reset nulls all nine.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class MeActivity$$ViewInjector<T extends MeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = (CircleImageView) finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = (TextView) finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    // llArea must be a LinearLayout, since MeActivity appends address rows and separators to it.
    view = finder.findRequiredView(source, R.id.ll_area, "field 'llArea'");
    target.llArea = (LinearLayout) finder.castView(view, R.id.ll_area, "field 'llArea'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = (TextView) finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    // The ll_loading view must be the app's LoadingView, which MeActivity shows, hides and gives a
    // reload action.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LoadingView) finder.castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  /**
   * Clears every field set in inject, in the same order, so no view is held after reset.
   */
  @Override public void reset(T target) {
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvNote = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvMobile = null;
    target.llArea = null;
    target.tvSchool = null;
    target.llLoading = null;
  }
}
