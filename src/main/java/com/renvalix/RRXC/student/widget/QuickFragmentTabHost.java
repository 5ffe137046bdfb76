/*
 * Extends the support FragmentTabHost to manage tab fragments itself. addTab records a TabInfo per
 * tab. showTab runs on each tab change once the view is attached, and again on attach; it looks up
 * or creates the current fragment and hides the rest in one transaction. markCurrent updates the
 * indicator image and text colour on every change. setup must come before addTab, because the
 * content factory and fragment creation use the stored context.
 */
package com.renvalix.RRXC.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A FragmentTabHost that keeps each tab's fragment and its view: switching tabs shows the chosen
 * fragment and hides the others instead of destroying their views. The tab indicators given by
 * setViewHolders mark the current tab.
 */
public class QuickFragmentTabHost extends FragmentTabHost {

    private static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * In the order tabs were added. Each fragment field is filled lazily by showTab and then
     * reused.
     */
    private final List<TabInfo> tabs = new ArrayList<TabInfo>();
    /**
     * Starts empty, so markCurrent does nothing until setViewHolders supplies the indicators.
     */
    private List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private boolean attached;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public QuickFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup(context, manager, containerId);
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab content is an empty placeholder view, since the real content is the fragment
        // placed in containerId.
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                View view = new View(context);
                view.setMinimumWidth(0);
                view.setMinimumHeight(0);
                return view;
            }
        });
        // The superclass's three-argument addTab is not called, so fragments are managed only
        // here. The TabInfo is added before addTab(tabSpec) because adding the first tab can
        // already fire onTabChanged.
        tabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    public void setViewHolders(List<ViewHolder> viewHolders) {
        this.viewHolders = viewHolders;
        markCurrent(getCurrentTabTag());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (fragmentManager != null) {
            // Before attachment onTabChanged skips showTab, so the current tab is shown here.
            // Executing pending transactions puts its fragment in place right away.
            showTab(getCurrentTabTag());
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        markCurrent(tabId);
        if (attached) {
            showTab(tabId);
        }
    }

    private void showTab(String tabId) {
        if (fragmentManager == null || tabId == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (TabInfo info : tabs) {
            if (info.fragment == null) {
                // A fragment the manager already holds under this tag, such as one restored after
                // recreation, is reused instead of a duplicate being added.
                info.fragment = fragmentManager.findFragmentByTag(info.tag);
            }
            if (info.tag.equals(tabId)) {
                if (info.fragment == null) {
                    info.fragment = Fragment.instantiate(context, info.clss.getName(), info.args);
                    ft.add(containerId, info.fragment, info.tag);
                } else {
                    ft.show(info.fragment);
                }
            } else if (info.fragment != null) {
                ft.hide(info.fragment);
            }
        }
        // Allowing state loss stops a change made after the state was saved from throwing, though
        // that change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    private void markCurrent(String tabId) {
        for (ViewHolder holder : viewHolders) {
            boolean current = holder.tag.equals(tabId);
            holder.ivTabs.setSelected(current);
            holder.tvTabs.setTextColor(current ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
