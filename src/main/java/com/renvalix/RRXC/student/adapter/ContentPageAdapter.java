/*
 * Gives a view pager one OrderlistFragment per order status string in list; the number of pages
 * equals the list size. setList supplies the statuses, and getItem builds the fragment for a
 * position with that status.
 */
package com.renvalix.RRXC.student.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renvalix.RRXC.student.fragment.OrderlistFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of My orders: page i lists the orders of the status list.get(i).
 */
public class ContentPageAdapter extends FragmentPagerAdapter {

    private List<String> list = new ArrayList<String>();

    public ContentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<String> list) {
        // The reference is stored as given, not copied. FragmentPagerAdapter keeps the fragments
        // it has already created, so later changes to the list do not rebuild those pages.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call, configured only with the status at this
        // position.
        OrderlistFragment fragment = new OrderlistFragment();
        fragment.setOrder_status(list.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
