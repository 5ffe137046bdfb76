/*
 * Binds the view fields of TestPractiseFragment to their layout views by id, so that the
 * fragment's code can use them. inject looks up each id in source with finder.findRequiredView,
 * which fails when the id is absent and uses the quoted field description in its message. castView
 * then gives each view the field's declared type. reset sets the same fields to null, so the
 * fragment stops holding them after unbinding.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

/**
 * T may be TestPractiseFragment or a subclass, and the injector writes the package-visible fields
 * directly.
 */
public class TestPractiseFragment$$ViewInjector<T extends TestPractiseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each binding reuses the local view for two steps: find the required view, then cast it to
    // the field type.
    view = (View) finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = (View) finder.findRequiredView(source, R.id.rg_answer, "field 'rgAnswer'");
    target.rgAnswer = (RadioGroup) finder.castView(view, R.id.rg_answer, "field 'rgAnswer'");
    view = (View) finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
    target.ivTest = (ImageView) finder.castView(view, R.id.iv_test, "field 'ivTest'");
    // The field is declared as a plain View, so it is assigned without castView.
    view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = (View) finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = (TextView) finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    view = (View) finder.findRequiredView(source, R.id.ll_explain, "field 'llExplain'");
    target.llExplain = (LinearLayout) finder.castView(view, R.id.ll_explain, "field 'llExplain'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_answer, "field 'tvTotalAnswer'");
    target.tvTotalAnswer = (TextView) finder.castView(view, R.id.tv_total_answer, "field 'tvTotalAnswer'");
    view = (View) finder.findRequiredView(source, R.id.tv_error_answer, "field 'tvErrorAnswer'");
    target.tvErrorAnswer = (TextView) finder.castView(view, R.id.tv_error_answer, "field 'tvErrorAnswer'");
    view = (View) finder.findRequiredView(source, R.id.tv_correct_answer, "field 'tvCorrectAnswer'");
    target.tvCorrectAnswer = (TextView) finder.castView(view, R.id.tv_correct_answer, "field 'tvCorrectAnswer'");
    view = (View) finder.findRequiredView(source, R.id.tv_errornum, "field 'tvErrornum'");
    target.tvErrornum = (TextView) finder.castView(view, R.id.tv_errornum, "field 'tvErrornum'");
    view = (View) finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = (TextView) finder.castView(view, R.id.tv_error, "field 'tvError'");
    view = (View) finder.findRequiredView(source, R.id.ll_statistics, "field 'llStatistics'");
    target.llStatistics = (LinearLayout) finder.castView(view, R.id.ll_statistics, "field 'llStatistics'");
  }

  /**
   * Nulls exactly the fields that inject assigns, which drops the fragment's references to the old
   * views.
   */
  @Override public void reset(T target) {
    target.tvQuestion = null;
    target.rgAnswer = null;
    target.ivTest = null;
    target.view = null;
    target.tvAnswer = null;
    target.llExplain = null;
    target.tvTotalAnswer = null;
    target.tvErrorAnswer = null;
    target.tvCorrectAnswer = null;
    target.tvErrornum = null;
    target.tvError = null;
    target.llStatistics = null;
  }
}
