/*
 * Binds twelve of MainFragment's view fields to views found by id, and clears them again. inject
 * looks up each id through the ButterKnife finder and casts the result to the field's type. reset
 * sets the same twelve fields back to null. The description string passed with each lookup names
 * the field, so the finder's error message points at the field that failed.
 */
package com.renvalix.RRXC.student.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.NListView;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.view.LoadingView;

public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field takes two finder calls: findRequiredView fetches the view by id from source, and
     * castView converts it to the field's declared type. A layout that lacks one of these ids, or
     * holds a view of a different type, makes injection fail instead of leaving that field null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until the cast
        // that follows.
        View view;
        view = finder.findRequiredView(source, R.id.ll_nologin, "field 'llNologin'");
        target.llNologin = finder.castView(view, R.id.ll_nologin, "field 'llNologin'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
        target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.lv_area, "field 'lv_area'");
        target.lv_area = finder.castView(view, R.id.lv_area, "field 'lv_area'");
        view = finder.findRequiredView(source, R.id.lv_coach, "field 'lv_coach'");
        target.lv_coach = finder.castView(view, R.id.lv_coach, "field 'lv_coach'");
        view = finder.findRequiredView(source, R.id.ll_coach, "field 'll_coach'");
        target.ll_coach = finder.castView(view, R.id.ll_coach, "field 'll_coach'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        target.ll_loading = finder.castView(view, R.id.ll_loading, "field 'll_loading'");
        view = finder.findRequiredView(source, R.id.iv_rec, "field 'iv_rec'");
        target.iv_rec = finder.castView(view, R.id.iv_rec, "field 'iv_rec'");
        view = finder.findRequiredView(source, R.id.tv_recname, "field 'tv_recname'");
        target.tv_recname = finder.castView(view, R.id.tv_recname, "field 'tv_recname'");
        view = finder.findRequiredView(source, R.id.tv_rec_car_num, "field 'tv_rec_car_num'");
        target.tv_rec_car_num = finder.castView(view, R.id.tv_rec_car_num, "field 'tv_rec_car_num'");
        view = finder.findRequiredView(source, R.id.tv_rec_area, "field 'tv_rec_area'");
        target.tv_rec_area = finder.castView(view, R.id.tv_rec_area, "field 'tv_rec_area'");
        view = finder.findRequiredView(source, R.id.tv_rec_book, "field 'tv_rec_book'");
        target.tv_rec_book = finder.castView(view, R.id.tv_rec_book, "field 'tv_rec_book'");
        view = finder.findRequiredView(source, R.id.ll_recommand, "field 'll_recommand'");
        target.ll_recommand = finder.castView(view, R.id.ll_recommand, "field 'll_recommand'");
    }

    /**
     * Nulls exactly the fields that inject assigns, so the fragment keeps no references to the
     * bound views afterwards. Any field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.llNologin = null;
        target.llSelect = null;
        target.lv_area = null;
        target.lv_coach = null;
        target.ll_coach = null;
        target.ll_loading = null;
        target.iv_rec = null;
        target.tv_recname = null;
        target.tv_rec_car_num = null;
        target.tv_rec_area = null;
        target.tv_rec_book = null;
        target.ll_recommand = null;
    }
}
