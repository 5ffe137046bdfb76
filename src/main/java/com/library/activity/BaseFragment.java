package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.library.dialog.DialogLoading;

import org.xutils.x;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The view comes from the subclass's @ContentView with the xUtils
 * and ButterKnife bindings; init, initData and initListener run once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected DialogLoading loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        ButterKnife.inject(this, view);
        loading = new DialogLoading(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
        initListener();
    }

    protected abstract void init();

    public abstract void initData();

    protected abstract void initListener();

    public void update() {
    }

    public void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg == null ? "" : msg, duration).show();
    }
}
