/*
 * Binds the single web view of the service promise screen into ServicePromiseActivity and clears
 * it in reset.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class ServicePromiseActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.ServicePromiseActivity> implements ButterKnife.Injector<T>{

    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Injection fails with this description if the layout lacks the id or if the view found is
        // not a WebView.
        view = (View) finder.findRequiredView(source, R.id.wv_service_promise, "field 'wvServicePromise'");
        target.wvServicePromise = (WebView) finder.castView(view, R.id.wv_service_promise, "field 'wvServicePromise'");
    }

    public void reset(T target) {
        target.wvServicePromise = null;
    }
}
