/*
 * Binds the enrollment form's views into an EnterSignUpInfoActivity and routes three clickable
 * views to its single onClick. inject looks up each id with findRequiredView and casts it to the
 * field's type, including the custom LoadingView. reset clears the nine view fields. The quoted
 * names only describe the binding when the finder reports a required view that is missing or has
 * the wrong type.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class EnterSignUpInfoActivity$$ViewInjector<T extends EnterSignUpInfoActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // et_phone is cast to the TextView type declared for etPhone, so any TextView subclass in the
    // layout fits.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.et_car_card_id, "field 'etCarCardId'");
    target.etCarCardId = finder.castView(view, R.id.et_car_card_id, "field 'etCarCardId'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cbAgreement'");
    target.cbAgreement = finder.castView(view, R.id.cb_agreement, "field 'cbAgreement'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    // Back, the agreement text and the apply button all call the same onClick, which branches on
    // view id. The debouncing listener ignores further clicks until the main thread re-enables it,
    // which limits duplicate submissions from fast taps.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shenqing_baoming, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in inject are not removed; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.tvPrice = null;
    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.etCarCardId = null;
    target.cbAgreement = null;
    target.rgSex = null;
    target.rgType = null;
    target.llLoading = null;
  }
}
