/*
 * Binds the three profile views of SimulateTestActivity, gives the test entry view a debounced
 * click listener that calls its onClick, and clears the stored views on reset.
 */
package com.renvalix.RRXC.student.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.renvalix.RRXC.student.R;

public class SimulateTestActivity$$ViewInjector<T extends com.renvalix.RRXC.student.activity.SimulateTestActivity> implements ButterKnife.Injector<T> {
    public SimulateTestActivity$$ViewInjector() {
    }

    /**
     * Looks up each view by id from source through finder, which fails with the quoted field or
     * method description if the view is missing; tv_test is never stored in a field, it only gets
     * the click listener.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.iv_header, "field \'ivHeader\'");
        target.ivHeader = (CircleImageView)finder.castView(view, R.id.iv_header, "field \'ivHeader\'");
        view = (View)finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = (TextView)finder.castView(view, R.id.tv_name, "field \'tvName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_mobile, "field \'tvMobile\'");
        target.tvMobile = (TextView)finder.castView(view, R.id.tv_mobile, "field \'tvMobile\'");
        view = (View)finder.findRequiredView(source, R.id.tv_test, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Nulls only the three stored view fields; the click listener on tv_test stays attached.
     */
    public void reset(T target) {
        target.ivHeader = null;
        target.tvName = null;
        target.tvMobile = null;
    }
}
