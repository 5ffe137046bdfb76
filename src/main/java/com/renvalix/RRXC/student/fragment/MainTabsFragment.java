/*
 * Bottom tab bar with four tabs. Each tab pairs a title, tag, icon and fragment class taken from
 * the same index of parallel arrays. init registers on the event bus, sets up the tab host with
 * the child fragment manager and the realtabcontent container, then builds one inflated indicator
 * view and ViewHolder per tab and hands the holders to the host. An Enroll RefreshUIEvent switches
 * back to the homepage tab.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseFragment;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.utils.AppUtils;
import com.renvalix.RRXC.student.widget.QuickFragmentTabHost;
import com.renvalix.RRXC.student.widget.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_main_tabs)
public class MainTabsFragment extends BaseFragment {
    @ViewInject(android.R.id.tabhost)
    QuickFragmentTabHost tabsHost;

    /**
     * Index i of TITLES, TAGS, ICONS and fragments all describe tab i, and initViewHolder loops
     * over ICONS.length, so all four arrays must keep the same length.
     */
    private final String[] TITLES = new String[] {"首页", "报名", "培训", "我的"};
    private final String[] TAGS = new String[] {"homepage", "signup", "train", "me"};
    private int[] ICONS = new int[] {
            R.drawable.tab_main,
            R.drawable.tab_sign_up,
            R.drawable.tab_train,
            R.drawable.tab_mine,
            };
    private final Class[] fragments = new Class[]{
            MainFragment.class,
            SignUpFragment.class,
            TrainFragment.class,
            MeFragment.class,
    };

    private List<ViewHolder> viewHolders = new ArrayList<ViewHolder>();

    /**
     * Registration here is undone in onDestroyView. The tab host is set up before initTabs,
     * because tabs can only be added to a host that has been set up.
     */
    @Override protected void init() {
        EventBus.getDefault().register(this);
        tabsHost.setup(AppUtils.getBaseContext(), getChildFragmentManager(), R.id.realtabcontent);
        initTabs();
    }

    @Override
    public void initData() {

    }

    private void initTabs(){
        // Removes the divider drawn between tab indicators.
        tabsHost.getTabWidget().setDividerDrawable(null);
        initViewHolder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initViewHolder() {
        for(int i=0; i<ICONS.length; i++){
            View view = View.inflate(AppUtils.getBaseContext(), R.layout.view_tabs, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.ivTabs = (ImageView) view.findViewById(R.id.iv_tabs);
            viewHolder.tvTabs = (TextView) view.findViewById(R.id.tv_tabs);
            viewHolder.tvTabs.setText(TITLES[i]);
            viewHolder.tag = TAGS[i];
            viewHolder.title = TITLES[i];
            viewHolder.ivTabs.setImageResource(ICONS[i]);

            viewHolders.add(viewHolder);

            // The tag from TAGS names the tab, which the Enroll handler later uses to select
            // homepage.
            tabsHost.addTab(tabsHost.newTabSpec(viewHolder.tag).setIndicator(view), fragments[i], null);
        }
        tabsHost.setViewHolders(viewHolders);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the Enroll action is handled: it selects the tab tagged homepage, which holds
     * MainFragment.
     */
    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        if (intent.getAction() != null) {
            if(intent.getAction().equals("Enroll")){
                tabsHost.setCurrentTabByTag("homepage");
            }
        }
    }

}
