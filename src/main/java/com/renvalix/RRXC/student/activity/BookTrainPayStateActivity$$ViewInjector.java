/*
 * Wires a BookTrainPayStateActivity to its layout. Six views are looked up and cast into fields,
 * the two result buttons are stored and also given click listeners, and the back button gets only
 * a listener. Each listener forwards the clicked view to target.onClick, where the view id picks
 * the action. reset nulls the eight fields but leaves the listeners on the views.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;

public class BookTrainPayStateActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.BookTrainPayStateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = (ImageView) finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_order_number, "field 'tvPayOrderNumber'");
    target.tvPayOrderNumber = (TextView) finder.castView(view, R.id.tv_pay_order_number, "field 'tvPayOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_opay_money, "field 'tvOpayMoney'");
    target.tvOpayMoney = (TextView) finder.castView(view, R.id.tv_opay_money, "field 'tvOpayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle'");
    target.tvPayStyle = (TextView) finder.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'");
    view = finder.findRequiredView(source, R.id.btn_orderdetail, "field 'btnOrderdetail' and method 'onClick'");
    target.btnOrderdetail = (Button) finder.castView(view, R.id.btn_orderdetail, "field 'btnOrderdetail'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the view's
    // message queue runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onClick'");
    target.btnMain = (Button) finder.castView(view, R.id.btn_main, "field 'btnMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back button has no field, so its description names only the method, and a missing view
    // reports that onClick could not be bound.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; the back button never had one.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivPay = null;
    target.tvPay = null;
    target.tvPayOrderNumber = null;
    target.tvOpayMoney = null;
    target.tvPayStyle = null;
    target.btnOrderdetail = null;
    target.btnMain = null;
  }
}
