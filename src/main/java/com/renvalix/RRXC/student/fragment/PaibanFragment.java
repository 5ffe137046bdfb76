/*
 * Fragment bound to the fragment_paiban layout; its init, initData and initListener hooks are
 * empty, adding no behaviour.
 */
package com.renvalix.RRXC.student.fragment;

import com.library.activity.BaseFragment;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_paiban)
public class PaibanFragment extends BaseFragment {

    @Override
    protected void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }
}
