/*
 * Binds the review fragment's five layout views to its fields and clears them again. inject looks
 * up each id in the given source and casts it to the field's type, and reset nulls the same five
 * fields so the fragment holds no views after teardown.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class PractiseTestReviewFragment$$ViewInjector<T extends PractiseTestReviewFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so the first id missing from the source stops the binding instead of
   * leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.rg_answer, "field 'rgAnswer'");
    target.rgAnswer = finder.castView(view, R.id.rg_answer, "field 'rgAnswer'");
    view = finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
    target.ivTest = finder.castView(view, R.id.iv_test, "field 'ivTest'");
    // The field is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
  }

  @Override public void reset(T target) {
    target.tvQuestion = null;
    target.rgAnswer = null;
    target.ivTest = null;
    target.view = null;
    target.tvAnswer = null;
  }
}
