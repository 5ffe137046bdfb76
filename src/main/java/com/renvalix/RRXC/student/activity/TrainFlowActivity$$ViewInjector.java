/*
 * Looks up the required wv_trainflow WebView in the source and stores it in the activity's
 * wvTrainflow field, and reset clears that field. A missing view raises an error naming the field.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renvalix.RRXC.student.R;

public class TrainFlowActivity$$ViewInjector<T extends TrainFlowActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_trainflow, "field 'wvTrainflow'");
        target.wvTrainflow = finder.castView(view, R.id.wv_trainflow, "field 'wvTrainflow'");
    }

    @Override public void reset(T target) {
        target.wvTrainflow = null;
    }
}
