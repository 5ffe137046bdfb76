/*
 * Binds the signup detail screen's nine views into SignupDetailActivity fields and routes clicks
 * on the confirm button, the phone row and the back button to its onClick. Every lookup must find
 * its id in source. The three click targets are wrapped in debouncing listeners, and reset clears
 * only the fields, not the listeners.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class SignupDetailActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.SignupDetailActivity> implements ButterKnife.Injector<T>{

    /**
     * target is final because the anonymous listeners below capture it and call its onClick long
     * after inject returns.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
        target.tvSubtitle = (TextView) finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        
        view = (View) finder.findRequiredView(source, R.id.ll_privilege, "field 'llPrivilege'");
        target.llPrivilege = (LinearLayout) finder.castView(view, R.id.ll_privilege, "field 'llPrivilege'");
        
        view = (View) finder.findRequiredView(source, R.id.ll_fee_explain, "field 'llFeeExplain'");
        target.llFeeExplain = (LinearLayout) finder.castView(view, R.id.ll_fee_explain, "field 'llFeeExplain'");
        
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        // The loading placeholder must be a LoadingView; an element of any other type makes
        // castView fail.
        target.llLoading = (LoadingView) finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        
        // One lookup serves both the field and the click binding, so its description names both
        // uses.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            }
        );
        // The phone row and the back button are bound only for clicks and have no fields, so reset
        // leaves them alone.
        view = (View) finder.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            }
        );
    }

    /**
     * Nulls the nine view fields. The click listeners stay attached to their views and still hold
     * the target.
     */
    public void reset(T target) {
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvContent = null;
        target.tvPrice = null;
        target.llPrivilege = null;
        target.llFeeExplain = null;
        target.llLoading = null;
        target.btnConfirm = null;
    }
}
