/*
 * Binds the payment introduction screen's web view, container layout and title text into
 * PayIntroduceActivity, and clears all three in reset.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class PayIntroduceActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.PayIntroduceActivity> implements ButterKnife.Injector<T>{

    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each required lookup fails with the quoted field description if the id is missing, and
        // castView fails if the view is not of the field's type.
        view = (View) finder.findRequiredView(source, R.id.wv_trainflow, "field 'wvTrainflow'");
        target.wvTrainflow = (WebView) finder.castView(view, R.id.wv_trainflow, "field 'wvTrainflow'");
        
        view = (View) finder.findRequiredView(source, R.id.ll_about, "field 'll_about'");
        target.ll_about = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'll_about'");
        
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Drops all three references that inject set.
     */
    public void reset(T target) {
        target.wvTrainflow = null;
        target.ll_about = null;
        target.tvTitle = null;
    }
}
