/*
 * Binds OrderDetailActivity's layout views to its fields and sends clicks to its onClick. inject
 * looks up each view by resource id in source through the Finder, casts it to the field's type and
 * stores it on the target. Three views (call, operate, back) also get a debouncing click listener
 * that forwards to target.onClick. reset clears the same field references, so inject must run once
 * the layout is in place, and reset once the views are no longer to be used.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

/**
 * The bound T lets this binder serve OrderDetailActivity and its subclasses, since it touches only
 * the fields and the onClick method declared there.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, and
    // castView fails the same way when the view is not of the field's type. A layout missing any
    // of these ids stops injection at that view.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_practice_time, "field 'tvPracticeTime'");
    target.tvPracticeTime = finder.castView(view, R.id.tv_practice_time, "field 'tvPracticeTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.ll_payed, "field 'llPayed'");
    target.llPayed = finder.castView(view, R.id.ll_payed, "field 'llPayed'");
    // One lookup feeds both the field and the listener, which is why the description names both;
    // view still refers to the found view after the cast, so the listener lands on that same view.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'onClick'");
    target.btnOperate = finder.castView(view, R.id.btn_operate, "field 'btnOperate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    // Back gets only a listener and no field, so nothing for it is stored on target or cleared in
    // reset.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvSubject = null;
    target.tvArea = null;
    target.tvCarNum = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvBookTime = null;
    target.tvPracticeTime = null;
    target.tvPrice = null;
    target.llLoading = null;
    target.llTime = null;
    target.llPayed = null;
    target.btnCall = null;
    target.btnOperate = null;
    target.tvOrderState = null;
  }
}
