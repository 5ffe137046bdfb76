/*
 * Builds a vertical LinearLayout at construction and exposes it and its toolbar. The caller uses
 * getContentView as the screen's view.
 */
package com.library.utils;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.library.R;

/**
 * Wraps a screen's layout under the library's toolbar: the toolbar on top, the content below it.
 */
public class ToolBarHelper {

    private final LinearLayout contentView;
    private final Toolbar toolBar;

    public ToolBarHelper(Context context, int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Inflating against contentView without attaching keeps the layout parameters of the
        // toolbar's XML root.
        toolBar = (Toolbar) inflater.inflate(R.layout.toolbar, contentView, false);
        contentView.addView(toolBar);
        View userView = inflater.inflate(layoutResID, contentView, false);
        // A height of 0 with weight 1 gives the content all the height the toolbar leaves.
        contentView.addView(userView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    public View getContentView() {
        return contentView;
    }
}
