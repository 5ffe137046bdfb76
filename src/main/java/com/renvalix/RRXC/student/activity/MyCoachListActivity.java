/*
 * Shows the student's coaches as a paged pull-to-refresh list and lets the student set a default
 * coach or delete one. loadData fetches the page in pageNumber and hands the reply to
 * loadDataSucces or loadDataFail, which act on STATE: 0 builds the adapter, STATE_REFLASH replaces
 * the rows and STATE_LOADMORE appends them. MyCoachEvent intents with the action Default or Delete
 * open a confirm dialog. A confirmed dialog calls the server and on success posts another
 * MyCoachEvent to this activity, which reloads the list or removes the row at index. Other screens
 * are told through a RefreshUIEvent.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.MyCoachListAdapter;
import com.renvalix.RRXC.student.bean.CoachListBean;
import com.renvalix.RRXC.student.bean.MyCoachBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.MyCoachEvent;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;
import com.renvalix.RRXC.student.view.TitleContentDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyCoachListActivity extends BasicActivity {
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.lv_coach)
    PullToRefreshListView lvCoach;

    private MyCoachListAdapter mAdapter;
    @InjectView(R.id.tv_all_coach)
    TextView tvAllCoach;
    /**
     * mDialog confirms a new default coach and nDialog confirms a deletion; each is built anew
     * every time its dialog opens.
     */
    private TitleContentDialog mDialog, nDialog;
    private String token;
    private MyCoachBean bean;
    /**
     * Rows from the latest reply only, not the whole list; loadDataSucces copies them into the
     * adapter.
     */
    List<MyCoachBean.ItemsEntity> items;
    /**
     * Adapter position, coach id and name from the last Default or Delete event. The dialogs and
     * the DeleteCoachSuccess branch read them later, so a newer event replaces them before the
     * server replies.
     */
    int index = -1;
    String coach_id = "", coach_name = "";
    public static final int STATE_REFLASH = 1;
    public static final int STATE_LOADMORE = 2;
    /**
     * Load mode read by loadDataSucces and loadDataFail. It is 0 until the first page shows, then
     * STATE_REFLASH, and STATE_LOADMORE while a next page is fetched.
     */
    public int STATE = 0;
    /**
     * 1-based page number, sent to the server as a string.
     */
    int pageNumber = 1;
    /**
     * True once the server count exceeds the rows loaded; the last-item listener only loads more
     * while it is set.
     */
    private boolean canLoadMore = false;

    @Override
    public int getResource() {
        return R.layout.activity_mycoachlist;
    }

    @Override
    public void initActivity() {
        // The token is read first because every request on this screen sends it.
        token = Preference.getInstance().getString("token");
        initPulltoRefresh();
        loadData();
    }

    @OnClick({R.id.btn_back, R.id.tv_all_coach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all_coach:
                startActivity(new Intent(MyCoachListActivity.this, CoachListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for MyCoachEvent so row actions and dialog results reach onEvent; onDestroy
        // unregisters before the activity goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MyCoachEvent event) {
        Intent intent = event.intent;
        if (intent.getAction() != null) {
            if (intent.getAction().equals("Default")) {
                index = intent.getIntExtra("Index", -1);
                coach_id = intent.getStringExtra("coach_id");
                coach_name = intent.getStringExtra("CoachName");
                showDefaultDialog();
            } else if (intent.getAction().equals("SetDefaultSuccess")) {
                // Resetting to 0 and the first page with the loading view visible makes the reload
                // build a new adapter, so the new default appears in a fresh list.
                STATE = 0;
                pageNumber = 1;
                llLoading.setVisibility(View.VISIBLE);
                loadData();
                EventBus.getDefault().post(new RefreshUIEvent(new Intent("Refresh")));
            } else if (intent.getAction().equals("Delete")) {
                index = intent.getIntExtra("Index", -1);
                coach_id = intent.getStringExtra("coach_id");
                coach_name = intent.getStringExtra("CoachName");
                showDeleteDialog();
            } else if (intent.getAction().equals("DeleteCoachSuccess")) {
                // Removes the row at the index saved by the preceding Delete event. When the last
                // row is gone, the list is hidden and the empty prompt is shown.
                mAdapter.remove(index);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCount() == 0) {
                    lvCoach.setVisibility(View.GONE);
                    gotoCoachList();
                }
                EventBus.getDefault().post(new RefreshUIEvent(new Intent("Refresh")));
            }
        }
    }

    /**
     * Turns the loading view into an empty-state prompt whose reload action opens the coach list
     * instead of retrying the request.
     */
    private void gotoCoachList() {
        llLoading.setVisibility(View.VISIBLE);
        llLoading.setReload("没有预约过的教练,请前往教练列表预约。", new LoadingView.Reload() {
            @Override
            public void reload() {
                startActivity(new Intent(MyCoachListActivity.this, CoachListActivity.class));
            }
        });
    }

    /**
     * Confirming closes the dialog, shows the loading dialog and asks the server to make coach_id
     * the default. Success posts SetDefaultSuccess, which onEvent turns into a full reload;
     * failure only toasts the server's message.
     */
    private void showDefaultDialog() {
        mDialog = new TitleContentDialog(this);
        mDialog.setTitleText("设置默认教练");
        mDialog.setMsgText("确认设置" + coach_name + "为默认教练?");
        mDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                HttpApi.getDefaultCoach(token, coach_id, new XUtilsHttpCallback(ApiInt.DefaultCoach, new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        showToast(MyCoachListActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        loading.dismiss();
                        EventBus.getDefault().post(new MyCoachEvent(new Intent("SetDefaultSuccess")));
                    }
                }));
                // The loading dialog is shown after the request call returns, which is why onFail
                // checks isShowing before dismissing it.
                loading.show();
            }
        });
        mDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel marks the row at index as not default ("0") and redraws the list before
                // closing.
                mAdapter.getItem(index).setIs_default("0");
                mAdapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Works like the default dialog. Success posts DeleteCoachSuccess, which removes the row at
     * index; cancel only closes the dialog.
     */
    private void showDeleteDialog() {
        nDialog = new TitleContentDialog(this);
        nDialog.setTitleText("删除默认教练");
        nDialog.setMsgText("确认删除" + coach_name + "?");
        nDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nDialog.dismiss();
                HttpApi.getDeleteCoach(token, coach_id, new XUtilsHttpCallback(ApiInt.DeleteCoach, new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        showToast(MyCoachListActivity.this, ex.getMsg(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        loading.dismiss();
                        EventBus.getDefault().post(new MyCoachEvent(new Intent("DeleteCoachSuccess")));
                    }
                }));
                loading.show();
            }
        });
        nDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nDialog.dismiss();
            }
        });
        nDialog.show();
    }

    /**
     * Wires the refresh, scroll, last-item and row-click listeners that move STATE and pageNumber
     * between loads.
     */
    private void initPulltoRefresh() {
        lvCoach.getLoadingLayoutProxy(true, false);
        lvCoach.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Only a pull in refresh mode resets to page 1 and stamps the update time. In any
                // other state, loadData fetches the current pageNumber again.
                if (STATE == STATE_REFLASH) {
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    pageNumber = 1;
                }
                loadData();
            }
        });
        lvCoach.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Whenever the first row is visible, the list goes back to pull-from-start. Once
                // the first page has loaded, STATE returns to refresh so the next pull reloads
                // page 1. STATE stays 0 before that so loadDataSucces still builds the adapter.
                if (firstVisibleItem == 0) {
                    if (STATE != 0) {
                        STATE = STATE_REFLASH;
                    }
                    lvCoach.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        });
        lvCoach.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // pageNumber is advanced before loadData requests the new page; setRefreshing only
                // shows the footer spinner. On failure loadDataFail rolls it back, e.g. a failed
                // page 3 returns to 2.
                if (!canLoadMore) {
                    showToast(MyCoachListActivity.this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
                } else {
                    lvCoach.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    STATE = STATE_LOADMORE;
                    pageNumber += 1;
                    lvCoach.setRefreshing();
                    loadData();
                }
            }
        });
        lvCoach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoachListBean.CoachListEntity bean = (CoachListBean.CoachListEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(MyCoachListActivity.this, CoachDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("coach_id", bean.getCoach_id());
                startActivity(intent);
            }
        });
        lvCoach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is read as a MyCoachBean.ItemsEntity; its coach
                // id and the token go to CoachDetailActivity.
                MyCoachBean.ItemsEntity item = (MyCoachBean.ItemsEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(MyCoachListActivity.this, CoachDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("coach_id", item.getCoach_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests pageNumber for the token's coaches. The callbacks act on STATE, so callers set
     * STATE and pageNumber before calling.
     */
    private void loadData() {
        HttpApi.getMyCoach(token, pageNumber + "", new XUtilsHttpCallback(ApiInt.MyCoach, new XUtilsHttpCallback.Callback() {
            // The enroll prompt appears only while the loading view is on screen, on a first load
            // or after a reset. It hides the all-coaches link, and its reload posts GoToEnroll and
            // closes the screen. Any other failure goes to loadDataFail.
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                // 140015: the student has no coach yet
                if (ex.getCode() == 140015 && llLoading.isShown()) {
                    tvAllCoach.setVisibility(View.GONE);
                    llLoading.setReload("无任何我的教练,请先报名", new LoadingView.Reload() {
                        @Override
                        public void reload() {
                            EventBus.getDefault().post(new RefreshUIEvent(new Intent("GoToEnroll")));
                            finish();
                        }
                    });
                } else {
                    loadDataFail();
                }
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                // A null bean counts as a failure. An empty page shows the empty state on a first
                // load or refresh, but during load-more it is a failure so the page number is
                // rolled back.
                bean = (MyCoachBean) result.getResult();
                if (bean != null) {
                    items = bean.getItems();
                    if ((items != null) && (items.size() > 0)) {
                        // canLoadMore is set here for the first page, also when a refresh brings
                        // it back. Load-more recomputes it in loadDataSucces.
                        if (STATE != STATE_LOADMORE) {
                            // Example: a count of 25 with 10 rows on page 1 sets canLoadMore. This
                            // branch never clears it.
                            if (bean.getCount() > items.size()) {
                                canLoadMore = true;
                            }
                        }
                        loadDataSucces();
                    } else {
                        if (STATE != STATE_LOADMORE) {
                            lvCoach.onRefreshComplete();
                            gotoCoachList();
                        } else {
                            loadDataFail();
                        }
                    }
                } else {
                    loadDataFail();
                }
            }
        }));
    }

    private void loadDataSucces() {
        // First load, or a reset by SetDefaultSuccess: a new adapter takes the rows and STATE
        // moves to refresh, so later loads reuse that adapter.
        if (STATE == 0) {
            llLoading.setVisibility(View.GONE);
            lvCoach.setVisibility(View.VISIBLE);
            mAdapter = new MyCoachListAdapter(MyCoachListActivity.this, R.layout.listitem_mycoach);
            mAdapter.addAll(items);
            lvCoach.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            STATE = STATE_REFLASH;
        } else if (STATE == STATE_REFLASH) {
            lvCoach.onRefreshComplete();
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        } else if (STATE == STATE_LOADMORE) {
            lvCoach.onRefreshComplete();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
            if (bean.getCount() > mAdapter.getCount()) {
                canLoadMore = true;
            } else {
                canLoadMore = false;
            }
            // Manual-refresh-only stops further pulls until onScroll reaches the top and restores
            // pull-from-start.
            lvCoach.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
    }

    /**
     * Before the first page shows, the loading view offers a retry that calls loadData for the
     * same page. Later failures stop any running spinner.
     */
    private void loadDataFail() {
        if (STATE == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llLoading.setReload(getApplicationContext().getString(R.string.reload), new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        } else {
            if (lvCoach.isRefreshing()) {
                lvCoach.onRefreshComplete();
            }
            // 2 is STATE_LOADMORE; stepping back makes the next load-more ask for the same page.
            if (STATE == 2) {
                pageNumber -= 1;
            }
        }
    }
}
