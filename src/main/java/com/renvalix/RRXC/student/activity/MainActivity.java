/*
 * Hosts the app's four main tabs and a location client. initActivity builds one tab per index of
 * the parallel title, tag, icon and fragment arrays, registers for RefreshUIEvent, and starts AMap
 * location updates whose city is written to preferences. Events with action Enroll or GoToEnroll
 * become handler messages that switch to the homepage or signup tab. Back sends the user to the
 * home screen instead of closing, and onDestroy unregisters and destroys the location client.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.library.utils.AppManager;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.fragment.MainFragment;
import com.renvalix.RRXC.student.fragment.MeFragment;
import com.renvalix.RRXC.student.fragment.SignUpFragment;
import com.renvalix.RRXC.student.fragment.TrainFragment;
import com.renvalix.RRXC.student.widget.QuickFragmentTabHost;
import com.renvalix.RRXC.student.widget.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.util.LogUtil;

public class MainActivity extends BasicActivity implements AMapLocationListener{

    /**
     * Set to this in initActivity; getActivity returns null before that.
     */
    private MainActivity activity;
    @InjectView(android.R.id.tabhost)
    QuickFragmentTabHost tabsHost;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * TITLES, TAGS, ICONS and fragments are read by the same index, so each must have at least
     * ICONS.length entries; the handler relies on the tags homepage and signup.
     */
    private final String TITLES[] = {"首页", "报名", "培训", "我的"};
    private final String TAGS[] = {"homepage", "signup", "train", "me"};
    private int ICONS[] = {R.drawable.tab_main, R.drawable.tab_sign_up, R.drawable.tab_train, R.drawable.tab_mine};
    private final Class fragments[] = {MainFragment.class, SignUpFragment.class, TrainFragment.class, MeFragment.class};

    @Override
    public int getResource() {
        return R.layout.activity_main;
    }

    @Override
    public void initActivity() {
        // initView runs first because it needs tabsHost already bound.
        initView();
        activity = this;
        EventBus.getDefault().register(this);
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The listener is set before initOption starts location, so the first fix reaches
        // onLocationChanged.
        locationClient.setLocationListener(this);
        initOption();

    }

    private void initView() {
        // Fragments for the tabs are placed in the realtabcontent container.
        tabsHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        initTabs();
    }

    private void initTabs() {
        tabsHost.getTabWidget().setDividerDrawable(null);
        initViewHolder();
    }

    private void initViewHolder() {
        // Each pass inflates a tab view, fills its holder from index i and adds a tab tagged
        // TAGS[i] that shows fragments[i]; the full holder list goes to tabsHost after the loop.
        for (int i = 0; i < ICONS.length; i++) {
            View view = View.inflate(this, R.layout.view_tabs, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.ivTabs = (ImageView) view.findViewById(R.id.iv_tabs);
            viewHolder.tvTabs = (TextView) view.findViewById(R.id.tv_tabs);
            viewHolder.tv_count = (TextView) view.findViewById(R.id.tv_count);
            viewHolder.tvTabs.setText(TITLES[i]);
            viewHolder.tag = TAGS[i];
            viewHolder.title = TITLES[i];
            viewHolder.ivTabs.setImageResource(ICONS[i]);
            viewHolders.add(viewHolder);
            tabsHost.addTab(tabsHost.newTabSpec(viewHolder.tag)
                    .setIndicator(view), fragments[i], null);
        }
        tabsHost.setViewHolders(viewHolders);
        tabsHost.onFinishTemporaryDetach();
    }

    private List<ViewHolder> viewHolders = new ArrayList<>();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Launching the home intent and returning true keeps this activity alive instead of
        // letting Back finish it; other keys get default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) { //如果是返回键，直接返回到桌面
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        // Null or other actions are ignored; the tab switch is posted to the handler rather than
        // done here.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Enroll"))
                handler.sendEmptyMessage(1);
            else if (intent.getAction().equals("GoToEnroll"))
                handler.sendEmptyMessage(2);
        }
    }

    /**
     * No-argument Handler, so messages run on the looper of the thread that created the activity;
     * message 1 selects the homepage tab and 2 the signup tab.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
                tabsHost.setCurrentTabByTag("homepage");
            else if (msg.what == 2)
                tabsHost.setCurrentTabByTag("signup");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);
        // Guarded and nulled so the client is destroyed at most once.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    public MainActivity getActivity() {

        return activity;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.e(aMapLocation.getCity());
        // Each fix with a city overwrites the stored "City" value, so it always holds the latest
        // city reported; a failed fix keeps it.
        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            Preference.getInstance().putString("City", aMapLocation.getCity());
        }
    }

    /**
     * Address info is enabled so fixes carry a city; startLocation runs last so every option is
     * applied first.
     */
    private void initOption() {
        //设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        /**
         * 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
         * 注意：只有在高精度模式下的单次定位有效，其他方式无效
         */
        locationOption.setGpsFirst(false);
        //设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocationLatest(true);
        // 60000 ms between fixes, so the stored city refreshes about once a minute.
        locationOption.setInterval(60000L);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

}
