/*
 * Binds the booking confirmation views into a BookTrainConfirmActivity and connects its three
 * clickable views to that activity's onClick. inject finds each id in source with
 * findRequiredView, casts the view with castView to the field's declared type, and assigns the
 * field. reset clears the same ten view fields. The quoted field and method names only describe
 * the binding when the finder reports a view that is missing or has the wrong type.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;

public class BookTrainConfirmActivity$$ViewInjector<T extends BookTrainConfirmActivity>
    implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent, so the layout must
   * contain every id listed here. Each binding is independent of the others, so their order does
   * not matter.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_practice_time, "field 'tvPracticeTime'");
    target.tvPracticeTime = finder.castView(view, R.id.tv_practice_time, "field 'tvPracticeTime'");
    view = finder.findRequiredView(source, R.id.tv_fee_detail, "field 'tvFeeDetail'");
    target.tvFeeDetail = finder.castView(view, R.id.tv_fee_detail, "field 'tvFeeDetail'");
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
    target.tvTotalFee = finder.castView(view, R.id.tv_total_fee, "field 'tvTotalFee'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    // All three click targets share one handler, and the activity tells them apart by view id.
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // which limits double taps on pay.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.tvBookTime = null;
    target.tvPracticeTime = null;
    target.tvFeeDetail = null;
    target.tvTotalFee = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvCarNum = null;
    target.tvArea = null;
    target.tvSubject = null;
    target.tvMobile = null;
  }
}
