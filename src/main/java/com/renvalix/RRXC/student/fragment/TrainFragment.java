/*
 * Training home screen: shows a banner carousel fetched from the training index API and sends taps
 * on its entries to other screens. init reads the saved token and finds the CycleViewPager.
 * initData loads the index, and a successful reply with at least one banner fills the carousel.
 * The booking, order, coach and training-cost entries open their screen only with a non-empty
 * token, and the login screen otherwise. Login and Logout events update the token, and a login
 * also reloads the index through mHandler.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.library.activity.BaseFragment;
import com.library.tool.Preference;
import com.library.utils.LibraryUtil;
import com.library.widget.viewPageCycle.ADInfo;
import com.library.widget.viewPageCycle.CycleViewPager;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.BookTrainListActivity;
import com.renvalix.RRXC.student.activity.GuideBookActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.MyCoachListActivity;
import com.renvalix.RRXC.student.activity.OrderListActivity;
import com.renvalix.RRXC.student.activity.SimulateTestActivity;
import com.renvalix.RRXC.student.activity.TestPayActivity;
import com.renvalix.RRXC.student.activity.TestPractiseActivity;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.TrainIndexBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

/**
 * 前段 - 训练 Fragment
 */
@ContentView(R.layout.fragment_train)
public class TrainFragment extends BaseFragment {

    /**
     * Empty or null counts as logged out for the gated entries in onClick; it is set in init and
     * by Login and Logout events.
     */
    private String token;

    private CycleViewPager cycleViewPager;

    @Override
    protected void init() {
        token = Preference.getInstance().getString("token");
        // Looked up through the activity's fragment manager, not this fragment's child manager,
        // under the id R.id.fragment_train.
        cycleViewPager = (CycleViewPager) getActivity().getFragmentManager().findFragmentById(
                R.id.fragment_train);
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        // The request sends the token held at call time, so a reload after Login uses the new one.
        HttpApi.getTrainIndex(token, new XUtilsHttpCallback(ApiInt.TrainIndex,
                new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {

                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        bean = (TrainIndexBean) result.getResult();
                        // The carousel is filled only when items and banner are present and the
                        // list has at least one entry; an empty list leaves it untouched.
                        if (bean.getItems() != null && bean.getItems().getBanner() != null && bean.getItems().getBanner().size() > 0) {
                            showBanners();
                        }
                    }
                }));
    }

    private TrainIndexBean bean;
    List<TrainIndexBean.ItemsEntity.BannerEntity> banners;

    /**
     * 显示轮播
     */
    private void showBanners() {
        // Each banner's img becomes the ADInfo URL and its url becomes the ADInfo content; the
        // loop variable shadows the bean field.
        banners = bean.getItems().getBanner();
        List<ADInfo> imageUrl = new ArrayList<>();
        for (TrainIndexBean.ItemsEntity.BannerEntity bean : banners) {
            ADInfo info = new ADInfo();
            info.setUrl(bean.getImg());
            info.setContent(bean.getUrl());
            imageUrl.add(info);
        }

        // The click listener does nothing, so tapping a banner has no effect here.
        LibraryUtil.initCycleView(getActivity(), imageUrl, cycleViewPager, false, new CycleViewPager
                .ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int postion, View imageView) {
            }
        });

        // With a single banner, cycling, wheel and scrolling are all turned off.
        if (banners.size() == 1) {
            cycleViewPager.setCycle(false);
            cycleViewPager.setWheel(false);
            cycleViewPager.setScrollable(false);
        }
    }

    @Override
    protected void initListener() {

    }

    @Event(value = {R.id.tv_booktrain, R.id.rl_all_order, R.id.rl_my_coach, R.id.rl_train_manual, R.id.rl_lilu_slite, R.id.rl_moni_exam, R.id
            .rl_train_cost})
    private void onClick(View view) {
        // Four entries check the token and fall back to LoginActivity; the manual, theory practice
        // and mock exam entries open without one.
        switch (view.getId()) {
            case R.id.tv_booktrain://预约练车
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), BookTrainListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_all_order:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), OrderListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_my_coach://我的教练
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), MyCoachListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_train_manual://训练指南
                startActivity(new Intent(getActivity(), GuideBookActivity.class));
                break;
            case R.id.rl_lilu_slite://理论练习
                startActivity(new Intent(getActivity(), TestPractiseActivity.class));
                break;
            case R.id.rl_moni_exam://模拟考试
                startActivity(new Intent(getActivity(), SimulateTestActivity.class));
                break;
            case R.id.rl_train_cost://训练费用
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), TestPayActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * A message with what 1 reloads the index, and other values are ignored. The no-argument
     * Handler is bound to the looper of the thread that creates the fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only to the actions "Login" and "Logout"; any other action is ignored.
     */
    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {

        Intent intent = refreshUIEvent.intent;
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Login")) {
                token = intent.getStringExtra("token");
                // Sending through mHandler runs loadData from that looper's queue instead of
                // inside the event delivery.
                mHandler.sendEmptyMessage(1);
            } else if (intent.getAction().equals("Logout")) {//退出登录
                //退出登录清空token
                token = "";
            }
        }
    }


}
