/*
 * Shows a spinner and a text line from view_loading, centred in a vertical layout, and switches
 * them between loading, retry and empty states.
 */
package com.renvalix.RRXC.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvalix.RRXC.student.R;

/**
 * The loading state of a screen: a spinner while data loads, a reload prompt after a failure and
 * a message when there is nothing to show. setReload and setEmpty make the view visible.
 */
public class LoadingView extends LinearLayout {

    private ProgressBar pbLoading;
    private TextView tvLoading;

    public interface Reload {
        void reload();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_loading, this);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
    }

    /**
     * Called only from the retry click. Clearing the listener and clickability stops further taps
     * from starting a second reload while one runs.
     */
    private void setLoading() {
        pbLoading.setVisibility(VISIBLE);
        tvLoading.setText("加载中...");
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * Keeps the spinner hidden until tapped. setOnClickListener also makes the view clickable
     * again after setLoading or setEmpty turned that off.
     */
    public void setReload(String msg, final Reload reload) {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(GONE);
        tvLoading.setText(msg);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to the spinner before calling reload means a reload that answers at
                // once with setReload or setEmpty is not overwritten afterwards.
                setLoading();
                reload.reload();
            }
        });
    }

    public void setReload(int msgId, Reload reload) {
        setReload(getContext().getString(msgId), reload);
    }

    public void setEmpty(String msg) {
        setVisibility(VISIBLE);
        pbLoading.setVisibility(GONE);
        tvLoading.setText(msg);
        setOnClickListener(null);
        setClickable(false);
    }

    public void setEmpty(String msg, final Reload reload) {
        // setEmpty runs first to show the message, then the listener is set. Unlike setReload, a
        // tap calls reload without showing the spinner or blocking repeated taps.
        setEmpty(msg);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reload.reload();
            }
        });
    }
}
