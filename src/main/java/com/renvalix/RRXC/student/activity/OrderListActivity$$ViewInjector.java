/*
 * Binds the order list screen's eight views into OrderListActivity fields and clears them again.
 * inject must run against the inflated layout before the activity touches any of these fields, and
 * reset undoes every assignment inject made.
 */
package com.renvalix.RRXC.student.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class OrderListActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.OrderListActivity> implements ButterKnife.Injector<T>{

    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when source has no view with
        // that id, so injection stops at the first missing view. castView likewise fails if the
        // found view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
        target.vpOrder = (ViewPager) finder.castView(view, R.id.vp_order, "field 'vpOrder'");
        
        view = (View) finder.findRequiredView(source, R.id.rbtn_all_order, "field 'rbtnAllOrder'");
        target.rbtnAllOrder = (RadioButton) finder.castView(view, R.id.rbtn_all_order, "field 'rbtnAllOrder'");
        
        view = (View) finder.findRequiredView(source, R.id.rbtn_booked, "field 'rbtnBooked'");
        target.rbtnBooked = (RadioButton) finder.castView(view, R.id.rbtn_booked, "field 'rbtnBooked'");
        
        view = (View) finder.findRequiredView(source, R.id.rbtn_learned, "field 'rbtnLearned'");
        target.rbtnLearned = (RadioButton) finder.castView(view, R.id.rbtn_learned, "field 'rbtnLearned'");
        
        view = (View) finder.findRequiredView(source, R.id.rbtn_canceled, "field 'rbtnCanceled'");
        target.rbtnCanceled = (RadioButton) finder.castView(view, R.id.rbtn_canceled, "field 'rbtnCanceled'");
        
        view = (View) finder.findRequiredView(source, R.id.rg_order, "field 'rgOrder'");
        target.rgOrder = (RadioGroup) finder.castView(view, R.id.rg_order, "field 'rgOrder'");
        
        // ll_notrainlist is the empty-state panel that the activity shows when it is told there
        // are no orders.
        view = (View) finder.findRequiredView(source, R.id.ll_notrainlist, "field 'll_notrainlist'");
        target.ll_notrainlist = (LinearLayout) finder.castView(view, R.id.ll_notrainlist, "field 'll_notrainlist'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_booked_num, "field 'tvBookedNum'");
        target.tvBookedNum = (TextView) finder.castView(view, R.id.tv_booked_num, "field 'tvBookedNum'");
    }

    /**
     * Nulls the same eight fields that inject filled, so the target no longer holds views of the
     * old layout. It needs no finder and reads no views.
     */
    public void reset(T target) {
        target.vpOrder = null;
        target.rbtnAllOrder = null;
        target.rbtnBooked = null;
        target.rbtnLearned = null;
        target.rbtnCanceled = null;
        target.rgOrder = null;
        target.ll_notrainlist = null;
        target.tvBookedNum = null;
    }
}
