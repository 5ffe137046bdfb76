/*
 * Shows the user's training bookings as a paged pull-to-refresh list and lets a booking be
 * cancelled with a chosen reason. initActivity reads the stored token, installs the list listeners
 * and calls loadData. The shared STATE field routes the response: 0 builds the adapter on first
 * load, STATE_REFLASH replaces its rows and STATE_LOADMORE appends the page named by pageNumber.
 * Cancelling starts from a CancelEvent carrying order_sn and a row index. The handler runs
 * loadCancelReason, the reasons fill a radio dialog, and confirming calls cancelOrder; both cancel
 * requests report to loadSuccess or loadFail, which tell them apart by api id.
 */
package com.renvalix.RRXC.student.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.BookTrainListAdapter;
import com.renvalix.RRXC.student.bean.BookTrainListBean;
import com.renvalix.RRXC.student.bean.CancelReasonBean;
import com.renvalix.RRXC.student.bean.CoachListBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.CancelEvent;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.Event;

/**
 * 预约学车
 */
public class BookTrainListActivity extends BasicActivity {


    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.lv_train)
    PullToRefreshListView lvTrain;
    @InjectView(R.id.ll_notrainlist)
    LinearLayout ll_notrainlist;
    private BookTrainListAdapter mAdapter;
    private CancelReasonBean cancel;
    private String token;
    private String order_sn;
    /**
     * Adapter position of the row to drop after a successful cancel; -1, which is also the default
     * when the event carries no Index extra, means no row is removed.
     */
    int index = -1;
    /**
     * Created on the thread that builds the activity, so message 1 sent from onEvent runs
     * loadCancelReason on that thread rather than on the thread that delivered the event.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadCancelReason();
            }
        }
    };
    /**
     * Reason id picked in the cancel dialog, taken from the checked radio button's id; -1 means
     * nothing is picked and makes the confirm button refuse.
     */
    private int type = -1;

    @Override
    public int getResource() {
        return R.layout.activity_booktrainlist;
    }

    @Override
    public void initActivity() {
        // The token is read once here and passed to every request and to each activity this one
        // opens.
        token = Preference.getInstance().getString("token");
        initPulltoRefresh();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive CancelEvent posts until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CancelEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        // Only intents with action Cancel start the flow; order_sn and Index are stored first so
        // the later callbacks act on this booking and this row.
        if (intent.getAction() != null && intent.getAction().equals("Cancel")) {
            order_sn = intent.getStringExtra("order_sn");
            index = intent.getIntExtra("Index", -1);
            mHandler.sendEmptyMessage(1);
        }
    }

    private void loadCancelReason() {
        // The shared loading dialog is shown once and stays up until loadSuccess or loadFail
        // dismisses it.
        if (!loading.isShowing()) {
            loading.show();
        }
        // Api id CancelReason is how loadSuccess tells the reason response apart from the
        // cancel-order response (CancelOrder).
        HttpApi.getCancelReason(token, order_sn, new XUtilsHttpCallback(ApiInt.CancelReason, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(apiInt, ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean returnBean, int apiInt) {
                loadSuccess(returnBean, apiInt);
            }
        }));
    }

    /**
     * Id CancelReason opens the reason dialog, and only when there is at least one reason. Any
     * other id is treated as a finished cancel and removes the stored row.
     */
    private void loadSuccess(ReturnBean returnBean, int apiInt) {
        if (apiInt == ApiInt.CancelReason) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            cancel = (CancelReasonBean) returnBean.getResult();
            // A null or empty reason list closes the spinner but opens no dialog, so the cancel
            // goes no further.
            if (cancel.getReasons() != null && cancel.getReasons().size() > 0) {
                showDialog();
            }
        } else {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // Example: cancelling row 2 of 3 removes it and leaves 2 rows; cancelling the last
            // remaining row empties the adapter and swaps the list for the no-bookings view.
            if (index != -1) {
                mAdapter.remove(index);
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCount() == 0) {
                    lvTrain.setVisibility(View.GONE);
                    ll_notrainlist.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Serves both cancel requests: it closes the spinner and shows the server message, and changes
     * no list state, so the row stays.
     */
    private void loadFail(int apiInt, String msg) {
        if (loading.isShowing()) {
            loading.dismiss();
        }
        showToast(this, msg, Toast.LENGTH_SHORT);
    }

    private Dialog dialog;

    @TargetApi(17)
    private void showDialog() {
        // type is cleared each time the dialog opens so a choice from an earlier opening can't be
        // confirmed again.
        type = -1;
        // The dialog object is created once and reused for later cancels.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace a layout set earlier.
        window.setContentView(R.layout.dlg_cancel_book);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);
        //加载单选按钮
        RadioGroup rg = (RadioGroup) window.findViewById(R.id.rg_cancel);
        // Adds one radio button per reason, each with a fixed height of 100 px and side margins of
        // 80 px.
        for (int i = 0; i < cancel.getReasons().size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 100);
            params.leftMargin=80;
            params.rightMargin=80;
            radioButton.setLayoutParams(params);
            radioButton.setText(cancel.getReasons().get(i).getReason());
            radioButton.setTextColor(getResources().getColor(R.color.text_cancel_book));
            radioButton.setGravity(Gravity.START);
            radioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            radioButton.setLayoutDirection(RadioButton.LAYOUT_DIRECTION_RTL);
            // The reason's type string, parsed as an integer, becomes the button id, so the
            // checked id seen by the listener below is the reason type that cancelOrder sends. A
            // type that isn't a decimal integer throws NumberFormatException here.
            radioButton.setId(Integer.valueOf(cancel.getReasons().get(i).getType()));
            rg.addView(radioButton);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                type = checkedId;
            }
        });

        TextView btn_cancel = (TextView) window.findViewById(R.id.btn_cancel);
        TextView btn_confirm = (TextView) window.findViewById(R.id.btn_confirm);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a picked reason; otherwise a toast asks for one and the dialog
                // stays open.
                if (type != -1) {
                    cancelOrder();
                    dialog.dismiss();
                } else {
                    showToast(BookTrainListActivity.this, "请选择类型", Toast.LENGTH_SHORT);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
    }

    private void cancelOrder() {
        if (!loading.isShowing()) {
            loading.show();
        }
        // Api id CancelOrder sends the result to loadSuccess's removal branch.
        HttpApi.getCancelOrder(token, order_sn, type+"", new XUtilsHttpCallback(ApiInt.CancelOrder, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(apiInt, ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                loadSuccess(result, apiInt);
            }
        }));

    }

    @Event({R.id.btn_back, R.id.tv_trainarea, R.id.iv_book})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_trainarea:
                gotoWhere(TrainAreaActivity.class);
                break;
            case R.id.iv_book:
                gotoWhere(CoachListActivity.class);
                break;
        }
    }

    private void gotoWhere(Class whatclass) {
        Intent intent = new Intent(this, whatclass);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    /**
     * Values for STATE: STATE_REFLASH makes the next fetched page replace the list, and
     * STATE_LOADMORE makes it append.
     */
    public static final int STATE_REFLASH = 1;
    public static final int STATE_LOADMORE = 2;

    private void initPulltoRefresh() {
        lvTrain.getLoadingLayoutProxy(true, false);
        lvTrain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // The page resets to 1 only on refresh. Load-more raises pageNumber and loads
                // without this callback.
                if (STATE == STATE_REFLASH) {
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    pageNumber = 1;
                }
                loadData();
            }
        });

        lvTrain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reaching the top switches back to refresh mode, undoing the MANUAL_REFRESH_ONLY
                // set after a page is appended. While STATE is still 0 it stays 0, so
                // loadDataSucces still builds the adapter on the first response.
                if (firstVisibleItem == 0) {

                    if (STATE != 0) {
                        STATE = STATE_REFLASH;
                    }
                    lvTrain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            }
        });
//      上拉加载更多
        lvTrain.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // canLoadMore is false when everything is already shown, or when the first page
                // held all rows, so reaching the end only shows a hint.
                if (!canLoadMore) {
                    showToast(BookTrainListActivity.this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
                } else {
                    lvTrain.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    STATE = STATE_LOADMORE;
                    //页码和加载更多成功
                    pageNumber++;
                    // setRefreshing only shows the footer spinner; loadData fetches the new page.
                    lvTrain.setRefreshing();
                    loadData();
                }
            }
        });
//      listview事件
        lvTrain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoachListBean.CoachListEntity bean = (CoachListBean.CoachListEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(BookTrainListActivity.this, CoachDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("coach_id", bean.getCoach_id());
                startActivity(intent);
            }
        });
        // Opens the order detail for the tapped booking, passing its order_sn and the token.
        lvTrain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookTrainListBean.ItemsEntity item = (BookTrainListBean.ItemsEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(BookTrainListActivity.this, OrderDetailActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("order_sn", item.getOrder_sn());
                startActivity(intent);
            }
        });
    }

    /**
     * Last parsed page; after an append, loadDataSucces compares its total count with the adapter
     * size.
     */
    private BookTrainListBean bean;


    List<BookTrainListBean.ItemsEntity> items;
    /**
     * Stays 0 until the first page shows, then holds STATE_REFLASH or STATE_LOADMORE. The loadData
     * callbacks and the list listeners all read it.
     */
    public int STATE = 0;
    /**
     * 1-based page number sent to the server. Load-more raises it before loading, and loadDataFail
     * lowers it again when that page fails, so a retry asks for the same page.
     */
    int pageNumber = 1;

    /**
     * Set true only on a first load or refresh whose total count exceeds the rows returned, for
     * example count 25 with 10 rows. After appends it becomes false once the adapter holds count
     * rows.
     */
    private boolean canLoadMore = false;

    private void loadData() {

        HttpApi.getBookTrainList(token, pageNumber + "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only code 200 is parsed as a list page; other codes are parsed as a plain
                // ReturnBean and handled by value below.
                int code = JsonUtil.getNoteJsonStringInt(result, "code");
                if (code == 200) {
                    ReturnBean returnBean = (ReturnBean) JsonUtil.fromJson(result, ApiInt.getApiType(ApiInt.BookTrainList));
                    if (returnBean != null) {
                        bean = (BookTrainListBean) returnBean.getResult();
                        if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                            //判断是否可以加载更多(头次加载和下拉刷新时)
                            if (STATE!=STATE_LOADMORE&&bean.getCount() > bean.getItems().size()) {
                                canLoadMore = true;
                            }
                            items = bean.getItems();
                            loadDataSucces();
                        } else {
                            //最后一页
                            if (STATE != STATE_LOADMORE) {
                                lvTrain.onRefreshComplete();
                                lvTrain.setVisibility(View.GONE);
                                llLoading.setVisibility(View.GONE);
                                ll_notrainlist.setVisibility(View.VISIBLE);
                            } else {
                                loadDataFail();
                            }
                        }
                    } else {
                        loadDataFail();
                    }
                } else {
                    ReturnBean returnBean = JsonUtil.fromJson(result, ReturnBean.class);
                    if (returnBean != null) {
                        // Code 140019 shows the same no-bookings view as an empty page. Code
                        // 140015 instead shows an empty message in the loading view, whose reload
                        // posts a GoToEnroll RefreshUIEvent and closes this screen.
                        if (code == 140019) {
                            lvTrain.onRefreshComplete();
                            lvTrain.setVisibility(View.GONE);
                            llLoading.setVisibility(View.GONE);
                            ll_notrainlist.setVisibility(View.VISIBLE);
                        } else if (code == 140015) {
                            llLoading.setVisibility(View.VISIBLE);
                            llLoading.setEmpty("无任何预约学车,请先报名!~", new LoadingView.Reload() {
                                @Override
                                public void reload() {
                                    EventBus.getDefault().post(new RefreshUIEvent(new Intent("GoToEnroll")));
                                    finish();
                                }
                            });
                            ll_notrainlist.setVisibility(View.GONE);
                        } else {
                            loadDataFail();
                        }
                    } else {
                        loadDataFail();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadDataFail();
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
     * The branch follows STATE at the moment the response arrives; items holds only the page just
     * fetched.
     */
    private void loadDataSucces() {
        if (STATE == 0) {
            llLoading.setVisibility(View.GONE);
            ll_notrainlist.setVisibility(View.GONE);
            lvTrain.setVisibility(View.VISIBLE);
            mAdapter = new BookTrainListAdapter(this, R.layout.listitem_booktrain);
            mAdapter.addAll(items);
            lvTrain.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // From here on, refreshes replace rows instead of creating a new adapter.
            STATE = STATE_REFLASH;
        } else if (STATE == STATE_REFLASH) {
            lvTrain.onRefreshComplete();
            llLoading.setVisibility(View.GONE);
            // Clearing before adding makes a pull-down refresh, which resets pageNumber to 1, show
            // only page one.
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        } else if (STATE == STATE_LOADMORE) {
            lvTrain.onRefreshComplete();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
            // Example: count 25 with the adapter now at 20 rows keeps canLoadMore true; once the
            // next page brings it to 25, it turns false.
            if (bean.getCount() == mAdapter.getCount()) {//判断当前是不是最后一页了
                canLoadMore = false;
            } else {
                canLoadMore = true;
            }
            // Manual mode stops pull gestures until the scroll listener restores PULL_FROM_START
            // at the top.
            lvTrain.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
    }

    private void loadDataFail() {

        // A failed append keeps the rows already shown and only stops the spinner.
        if (STATE == STATE_LOADMORE) {
            if (lvTrain.isRefreshing()) {
                lvTrain.onRefreshComplete();
            }
            if (STATE == STATE_LOADMORE) {
                pageNumber--;
            }
        } else {
            // A failure on a first load or refresh shows the loading view with a reload action
            // that repeats loadData for the same pageNumber.
            lvTrain.onRefreshComplete();
            llLoading.setVisibility(View.VISIBLE);
            llLoading.setReload(getApplicationContext().getString(R.string.reload), new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }


}
