/*
 * Home tab screen that loads an index payload over HTTP. It shows banners, a recommended coach,
 * and either a list of training areas or a list of coaches. init reads the stored token and calls
 * getIndex. The getIndex callback sends a code-200 reply through showSuccess and initRecommend,
 * and any other reply through loadFail, whose reload button calls getIndex again. RefreshUIEvent
 * actions from the event bus update the token and panel visibility, then go through mHandler to
 * fetch again. The token field is shared state that click handlers read to choose a login screen
 * or pass it on.
 */
package com.renvalix.RRXC.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.LibraryUtil;
import com.library.widget.NListView;
import com.library.widget.viewPageCycle.ADInfo;
import com.library.widget.viewPageCycle.CycleViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.CoachDetailActivity;
import com.renvalix.RRXC.student.activity.CoachListActivity;
import com.renvalix.RRXC.student.activity.LoginActivity;
import com.renvalix.RRXC.student.activity.NewsActivity;
import com.renvalix.RRXC.student.activity.ServicePromiseActivity;
import com.renvalix.RRXC.student.activity.TrainAreaActivity;
import com.renvalix.RRXC.student.activity.TrainFlowActivity;
import com.renvalix.RRXC.student.adapter.IndexAreaAdapter;
import com.renvalix.RRXC.student.adapter.IndexCoachAdapter;
import com.renvalix.RRXC.student.bean.IndexBean;
import com.renvalix.RRXC.student.bean.RecommendCoachesBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.fragment_main)
public class MainFragment extends BaseFragment {
    @InjectView(R.id.ll_nologin)
    LinearLayout llNologin;
    @InjectView(R.id.ll_select)
    LinearLayout llSelect;
    @InjectView(R.id.lv_area)
    NListView lv_area;
    @InjectView(R.id.lv_coach)
    NListView lv_coach;
    @InjectView(R.id.ll_coach)
    LinearLayout ll_coach;
    /**
     * Shown while a fetch is running and, after a failure, as the reload prompt; showSuccess hides
     * it.
     */
    @InjectView(R.id.ll_loading)
    LoadingView ll_loading;
    @InjectView(R.id.iv_rec)
    ImageView iv_rec;
    @InjectView(R.id.tv_recname)
    TextView tv_recname;
    @InjectView(R.id.tv_rec_car_num)
    TextView tv_rec_car_num;
    @InjectView(R.id.tv_rec_area)
    TextView tv_rec_area;
    @InjectView(R.id.tv_rec_book)
    TextView tv_rec_book;
    /**
     * Recommended-coach panel: only initRecommend shows it and Logout hides it, and a click on it
     * opens that coach's detail screen.
     */
    @InjectView(R.id.ll_recommand)
    LinearLayout ll_recommand;

    private IndexAreaAdapter mAdapter;
    private IndexCoachAdapter adapter;
    List<IndexBean.ItemsEntity.BannerEntity> banners;    //banners
    List<IndexBean.ItemsEntity.SpaceEntity> beans;     //中心列表
    List<IndexBean.ItemsEntity.OtherCoachesEntity> coaches;  //其他教练列表
    /**
     * Set from the recommend_coaches key of a successful reply; it stays null until such a reply
     * arrives, and the ll_recommand click reads its coach_id.
     */
    RecommendCoachesBean recommend;

    public final static int STATE_LOADMORE = 0x02;

    public int STATE = 0x00;
    private int pageNumber = 1;

    /**
     * Replaced by a new HttpApi on every getIndex call.
     */
    HttpApi mHttpApi;
    /**
     * Empty means logged out. init loads it from Preference, Login and Logout events overwrite it,
     * and click handlers test it with TextUtils.isEmpty to choose between the target screen and
     * LoginActivity.
     */
    private String token = "";

    PullToRefreshScrollView mPullToRefreshScrollView;
    /**
     * City from Preference, reread on each getIndex, sent with the request and passed as area_name
     * when an area item is clicked.
     */
    private String area = "";

    private CycleViewPager cycleViewPager;

    /**
     * Turns pull-to-refresh off, then finds the banner pager in the activity's fragment manager
     * and centers its indicator. getIndex runs whether or not a token is stored. With a token, the
     * loading view is shown; without one, the loading view is hidden and the not-logged-in panel
     * is shown instead.
     */
    @Override
    protected void init() {
        mPullToRefreshScrollView = (PullToRefreshScrollView) getView().findViewById(R.id.sv_main);
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
        cycleViewPager = (CycleViewPager) getActivity().getFragmentManager().findFragmentById(
                R.id.fragment_cycle_viewpager);
        cycleViewPager.setIndicatorCenter();
        token = Preference.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            ll_loading.setVisibility(View.VISIBLE);
            getIndex();
        } else {
            getIndex();
            ll_loading.setVisibility(View.GONE);
            llNologin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * Click routing for the listed ids, wired through the xUtils Event annotation. The area and
     * news screens need a token and open LoginActivity when it is empty. The recommended-coach
     * entry passes coach_id from recommend together with the current token.
     */
    @Event(value = {R.id.ll_flow, R.id.ll_area, R.id.tv_all_coach, R.id.ll_service, R.id.iv_login, R.id.iv_news, R.id.ll_recommand}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_flow:
                startActivity(new Intent(getActivity(), TrainFlowActivity.class));
                break;
            case R.id.ll_area:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), TrainAreaActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_all_coach:
                startActivity(new Intent(getActivity(), CoachListActivity.class));
                break;
            case R.id.ll_service:
                startActivity(new Intent(getActivity(), ServicePromiseActivity.class));
                break;
            case R.id.iv_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.iv_news:
                if (!TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), NewsActivity.class).putExtra("token", token));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_recommand:
                startActivity(new Intent(getActivity(), CoachDetailActivity.class).putExtra("coach_id", recommend.getCoach_id()).putExtra("token", token));
                break;
        }
    }

    /**
     * Registration here is paired with unregistering in onDestroy, so the default bus drops this
     * fragment when it is destroyed.
     */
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
     * Events with no action are ignored. Login and Logout change the token and panel visibility
     * before queuing message 1, so the refetch sends the new token; for example, Logout clears the
     * token and hides the select, coach and recommend panels. Enroll and Refresh only refetch, and
     * any other action does nothing.
     */
    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Login")) {
                llNologin.setVisibility(View.GONE);
                ll_loading.setVisibility(View.VISIBLE);
                token = intent.getStringExtra("token");
                mHandler.sendEmptyMessage(1);
            } else if (intent.getAction().equals("Logout")) {
                token = "";
                llNologin.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.GONE);
                llSelect.setVisibility(View.GONE);
                ll_coach.setVisibility(View.GONE);
                ll_recommand.setVisibility(View.GONE);
                mHandler.sendEmptyMessage(1);
            } else if (intent.getAction().equals("Enroll")) {
                mHandler.sendEmptyMessage(1);
            } else if(intent.getAction().equals("Refresh")){
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment. It logs every
     * message, but only what == 1 leads to getIndex, so the fetch is started from that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.e("getIndex()");
            super.handleMessage(msg);
            if (msg.what == 1) {
                getIndex();
            }
        }
    };

    /**
     * Each call builds a fresh HttpApi and rereads City, so a city change stored in Preference
     * applies to the next fetch. Only a reply whose code field is 200 is parsed as the index type
     * that ApiInt maps to Index.
     */
    private void getIndex() {
        mHttpApi = new HttpApi();
        area = Preference.getInstance().getString("City");
        mHttpApi.getIndex(token, area, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that comes after the fragment has left its activity is dropped.
                if (!isAdded()) {
                    return;
                }
                if (JsonUtil.getNoteJsonStringInt(result, "code") == 200) {
                    ReturnBean returnBean = (ReturnBean) JsonUtil.fromJson(result, ApiInt.getApiType(ApiInt.Index));
                    if (returnBean != null) {
                        showSuccess(returnBean);
                    } else {
                        loadFail(getString(R.string.loadfail));
                    }
                    // The recommended coach is read from its own key, independent of whether the
                    // index body parsed. It is shown only when the key is present and parses;
                    // otherwise the panel keeps its previous state.
                    String rec = JsonUtil.getStringByKey(result, "recommend_coaches");
                    if (!TextUtils.isEmpty(rec)) {
                        recommend = JsonUtil.fromJson(rec, RecommendCoachesBean.class);
                        if (recommend != null) {
                            initRecommend();
                        }
                    }
                } else {
                    // A non-200 reply is parsed as a plain ReturnBean so its msg can be toasted;
                    // if that parse fails, the generic loadfail string is used instead.
                    ReturnBean returnBean = JsonUtil.fromJson(result, ReturnBean.class);
                    if (returnBean != null) {
                        loadFail(returnBean.getMsg());
                    } else {
                        loadFail(getString(R.string.loadfail));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse errors surface the exception message in the toast and arm the
                // reload button, while the fragment is still in its activity.
                if (!isAdded()) {
                    return;
                }
                loadFail(ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Hides the loading view, then shows banners if there are any. Training areas take priority: a
     * non-empty space list stores IsEnroll false and shows the areas. Only when space is empty or
     * missing does a non-empty other_coaches list store IsEnroll true and show coaches. For
     * example, 3 spaces and 5 coaches give the area list, and the coaches are ignored. With
     * neither list, no panel changes and IsEnroll keeps its old value. A null result or null items
     * goes to loadFail.
     */
    private void showSuccess(ReturnBean returnBean) {
        ll_loading.setVisibility(View.GONE);
        IndexBean bean = (IndexBean) returnBean.getResult();
        if (bean != null && bean.getItems() != null) {
            banners = bean.getItems().getBanner();
            if (banners != null && banners.size() > 0) {
                showBanners();
            }


            if (bean.getItems().getSpace() != null && bean.getItems().getSpace().size() > 0) {
                beans = bean.getItems().getSpace();
                Preference.getInstance().putBoolean("IsEnroll", false);
                initArea();
            } else if (bean.getItems().getOther_coaches() != null && bean.getItems().getOther_coaches().size() > 0) {
                coaches = bean.getItems().getOther_coaches();
                Preference.getInstance().putBoolean("IsEnroll", true);
                initCoach();
            }
        } else {
            loadFail(getString(R.string.loadfail));
        }
    }

    /**
     * Each banner's img becomes the ADInfo image URL and its url becomes the content; image clicks
     * do nothing. With exactly one banner, cycle, wheel and scroll are all switched off so the
     * single image stays in place.
     */
    private void showBanners() {
        List<ADInfo> imageUrl = new ArrayList<ADInfo>();
        for (IndexBean.ItemsEntity.BannerEntity bena : banners) {
            ADInfo info = new ADInfo();
            info.setUrl(bena.getImg());
            info.setContent(bena.getUrl());
            imageUrl.add(info);
        }
        LibraryUtil.initCycleView(getActivity(), imageUrl, cycleViewPager, false, new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int postion, View imageView) {

            }
        });
        if (banners.size() == 1) {
            cycleViewPager.setCycle(false);
            cycleViewPager.setWheel(false);
            cycleViewPager.setScrollable(false);
        }
    }

    /**
     * Puts the loading view into its reload state, where a tap calls getIndex again, and toasts
     * the message. The message comes from the server's msg, an exception, or the loadfail string.
     */
    private void loadFail(String message) {
        ll_loading.setVisibility(View.VISIBLE);
        ll_loading.setReload("点击重新加载", new LoadingView.Reload() {
            @Override
            public void reload() {
                getIndex();
            }
        });
        showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    /**
     * Each field is set only when its value is non-empty, so a missing value leaves whatever text
     * the view already held from the layout or an earlier reply. tv_rec_book is not set here.
     */
    private void initRecommend() {
        ll_recommand.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(recommend.getAvatar()))
            ImageLoader.getInstance().displayImage(recommend.getAvatar(), iv_rec);
        if (!TextUtils.isEmpty(recommend.getReal_name()))
            tv_recname.setText(recommend.getReal_name());
        if (!TextUtils.isEmpty(recommend.getCar_plate()))
            tv_rec_car_num.setText("车牌号: " + recommend.getCar_plate());
        if (!TextUtils.isEmpty(recommend.getAddress()))
            tv_rec_area.setText("训练地址: " + recommend.getAddress());
    }

    /**
     * Hides the area panel and shows the coach panel. Each refresh replaces the adapter with a new
     * one. An item click opens CoachDetailActivity with that item's coach_id and the token as it
     * stands at click time, since the listener reads the field when clicked.
     */
    private void initCoach() {
        llSelect.setVisibility(View.GONE);
        ll_coach.setVisibility(View.VISIBLE);
        if (coaches != null && coaches.size() > 0) {

            adapter = new IndexCoachAdapter(getActivity(), R.layout.listitem_coach);
            adapter.addAll(coaches);
            lv_coach.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            lv_coach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    IndexBean.ItemsEntity.OtherCoachesEntity bean = (IndexBean.ItemsEntity.OtherCoachesEntity) parent.getAdapter().getItem(position);
                    Intent intent = new Intent(getActivity(), CoachDetailActivity.class);
                    intent.putExtra("token", token);
                    intent.putExtra("coach_id", bean.getCoach_id());
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    /**
     * Counterpart of initCoach for training areas. It shows the select panel, hides the coach
     * panel, and replaces the adapter on each refresh. A click opens CoachListActivity for that
     * item's space_id, passing the current token and the area read at the last getIndex.
     */
    private void initArea() {
        llSelect.setVisibility(View.VISIBLE);
        ll_coach.setVisibility(View.GONE);
        mAdapter = new IndexAreaAdapter(getActivity(), R.layout.listitem_trainarea);
        mAdapter.addAll(beans);
        lv_area.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndexBean.ItemsEntity.SpaceEntity space = (IndexBean.ItemsEntity.SpaceEntity) parent.getAdapter().getItem(position);
                String spaceId = space.getSpace_id();
                Intent intent1 = new Intent(getActivity(), CoachListActivity.class);
                intent1.putExtra("token", token);
                intent1.putExtra("area_name", area);
                intent1.putExtra("space_id", spaceId);
                startActivity(intent1);
            }
        });
    }

}
