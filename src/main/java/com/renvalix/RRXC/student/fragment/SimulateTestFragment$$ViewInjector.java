/*
 * Binds the question text, answer group, image and divider fields of SimulateTestFragment: inject
 * finds each view by id in source and casts it to its field's type, and reset nulls the same four
 * fields.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class SimulateTestFragment$$ViewInjector<T extends com.renvalix.RRXC.student.fragment.SimulateTestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is absent from source, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.rg_answer, "field 'rgAnswer'");
    target.rgAnswer = finder.castView(view, R.id.rg_answer, "field 'rgAnswer'");
    view = finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
    target.ivTest = finder.castView(view, R.id.iv_test, "field 'ivTest'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void reset(T target) {
    target.tvQuestion = null;
    target.rgAnswer = null;
    target.ivTest = null;
    target.view = null;
  }
}
