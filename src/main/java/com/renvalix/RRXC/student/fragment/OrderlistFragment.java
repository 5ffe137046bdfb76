/*
 * Shows one page-by-page list of orders for the status given by setOrder_status, fetched with
 * HttpApi.getAllOrder into a pull-to-refresh list. STATE, pageNumber and canLoadMore are shared by
 * the scroll, refresh and last-item listeners and the load callbacks: STATE 0 builds the adapter,
 * STATE_REFLASH replaces its rows and STATE_LOADMORE appends the next page. Cancel and delete
 * requests arrive as CancelEvent on the EventBus and are passed through mHandler, which fetches
 * cancel reasons or asks to confirm a delete. A successful cancel or delete posts a Refresh
 * CancelEvent that reloads the list from page 1. loadData sends order_status and later code calls
 * equals on it, so it must be set before the first load.
 */
package com.renvalix.RRXC.student.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BaseFragment;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.activity.OrderDetailActivity;
import com.renvalix.RRXC.student.adapter.AllOrderListAdapter;
import com.renvalix.RRXC.student.bean.AllOrderBean;
import com.renvalix.RRXC.student.bean.CancelReasonBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.event.CancelEvent;
import com.renvalix.RRXC.student.event.RefreshUIEvent;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.ContentDialog;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;

/**
 * 订单列表fragment
 */
@ContentView(R.layout.fragment_orderlist)
public class OrderlistFragment extends BaseFragment {
    /**
     * Filled by the generated ViewInjector; it shows the loading, empty and reload states in place
     * of the list.
     */
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.lv_train)
    PullToRefreshListView lvTrain;
    private ContentDialog mDialog;

    /**
     * Row position from the event's Index extra, -1 when the extra is absent.
     */
    int index = -1;
    /**
     * Type extra of the last CancelEvent; Cancel and Delete only act when it equals order_status.
     */
    private String orderType = "";

    /**
     * Moves work started by EventBus events onto this handler's looper: what 1 fetches cancel
     * reasons and what 2 opens the delete confirmation.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadCancelReason();
            } else if (msg.what == 2) {
                showDeleteDialog();
            }

        }


    };
    /**
     * Reason id picked in the cancel dialog; -1 means nothing is picked yet.
     */
    private int type = -1;
    /**
     * Order that the pending cancel or delete applies to, taken from the event.
     */
    private String order_sn;


    @Override
    protected void init() {
        // Starting token from Preference; setToken can replace it.
        token = Preference.getInstance().getString("token");
        initPulltoRefresh();
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    protected void initListener() {

    }

    private AllOrderListAdapter mAdapter;
    private String order_status;
    private String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the bus stops delivering to this fragment once
        // it is destroyed.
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
        if (intent.getAction() != null)
            orderType = intent.getStringExtra("Type");
        if (intent.getAction().equals("Cancel") && order_status.equals(orderType)) {
            order_sn = intent.getStringExtra("order_sn");
            index = intent.getIntExtra("Index",-1);
            mHandler.sendEmptyMessage(1);
        } else if (intent.getAction().equals("Delete") && order_status.equals(orderType)) {
            order_sn = intent.getStringExtra("order_sn");
            index = intent.getIntExtra("Index",-1);
            mHandler.sendEmptyMessage(2);
        }else if (intent.getAction().equals("Refresh")){
            // Back to the initial state and the first page, so loadDataSucces builds a new
            // adapter instead of merging.
            STATE = 0;
            pageNumber = 1;
            llLoading.setVisibility(View.VISIBLE);
            loadData();
        }

    }

    private Dialog dialog;
    private CancelReasonBean cancel;


    /**
     * Shows loading, then asks the server for cancel reasons for order_sn; the reply goes to
     * loadSuccess, which opens showDialog only when there is at least one reason.
     */
    private void loadCancelReason() {
        if (!loading.isShowing())
            loading.show();

        // Request code CancelReason tells loadSuccess this is the cancel-reason reply; CancelOrder
        // is the cancel itself.
        HttpApi.getCancelReason(token, order_sn, new XUtilsHttpCallback(ApiInt.CancelReason, new XUtilsHttpCallback.Callback() {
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

    /**
     * Any code other than CancelReason means the cancel succeeded, so a Refresh event reloads the
     * lists.
     */
    private void loadSuccess(ReturnBean result, int apiInt) {
        if (apiInt == ApiInt.CancelReason) {
            if (loading.isShowing())
                loading.dismiss();
            // With a null or empty reasons list no dialog opens and the loading indicator is just
            // hidden.
            cancel = (CancelReasonBean) result.getResult();
            if (cancel.getReasons() != null && cancel.getReasons().size() > 0)
                showDialog();
        } else {
            if (loading.isShowing())
                loading.dismiss();
            EventBus.getDefault().post(new CancelEvent(new Intent("Refresh")));
        }

    }

    /**
     * Shared failure path for both cancel requests: hides loading and toasts the server message.
     */
    private void loadFail(int apiInt, String ex) {
        if (loading.isShowing())
            loading.dismiss();
        showToast(getActivity(), ex, Toast.LENGTH_SHORT);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showDialog() {
        // Cleared so a choice from an earlier dialog cannot be sent for this order.
        type = -1;
        if (dialog == null)
            dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();

        Window window = dialog.getWindow();
        //设置布局
        window.setContentView(R.layout.dlg_cancel_book);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);
        RadioGroup rg = (RadioGroup) window.findViewById(R.id.rg_cancel);
        for (int i = 0; i < cancel.getReasons().size(); i++) {
            RadioButton radioButton = new RadioButton(getActivity());
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    100);
            lp.leftMargin = 80;
            lp.rightMargin = 80;
            radioButton.setLayoutParams(lp);
            radioButton.setText(cancel.getReasons().get(i).getReason());
            radioButton.setTextColor(getResources().getColor(R.color.text_cancel_book));
            radioButton.setGravity(Gravity.START);
            // setTextAlignment and setLayoutDirection need API 17, hence the TargetApi annotation.
            radioButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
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
        // Confirm only sends the cancel once a reason is checked; otherwise it toasts and the
        // dialog stays open.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != -1) {
                    cancelOrder();
                    dialog.dismiss();
                } else
                    showToast(getActivity(), "请选择类型", Toast.LENGTH_SHORT);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Sends the picked reason id as a string; success goes to the else branch of loadSuccess,
     * which posts Refresh.
     */
    private void cancelOrder() {
        if (!loading.isShowing())
            loading.show();
        HttpApi.getCancelOrder(token, order_sn, type + "", new XUtilsHttpCallback(ApiInt.CancelOrder, new XUtilsHttpCallback.Callback() {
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


    private void initPulltoRefresh() {

        // 上拉加载,下拉刷新模式
        lvTrain.getLoadingLayoutProxy(true, false);
        lvTrain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The label and the reset to page 1 happen only in refresh state; in other states
                // onRefresh asks again for the current pageNumber.
                if (STATE == 1) {
                    refreshView.getLoadingLayoutProxy()
                            .setLastUpdatedLabel(label);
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
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // At the top of the list, pulling from the start is turned back on. STATE stays 0
                // until the first load succeeds, so loadDataSucces still builds the adapter.
                if (firstVisibleItem == 0) {
                    if (STATE != 0)
                        STATE = STATE_REFLASH;
                    lvTrain.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            }
        });
        lvTrain.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // canLoadMore is false until a load shows the server holds more rows; a duration
                // of 0 equals Toast.LENGTH_SHORT.
                if (!canLoadMore) {
                    showToast(
                            getActivity(),
                            getString(R.string.hint_all),
                            0);
                } else {
                    // setRefreshing only shows the footer spinner; loadData requests the next page
                    // with STATE_LOADMORE.
                    lvTrain.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    STATE = STATE_LOADMORE;
                    // The page is raised before the request is sent; loadDataFail lowers it again
                    // if the request fails.
                    pageNumber = pageNumber + 1;
                    lvTrain.setRefreshing();
                    loadData();
                }
            }
        });
        lvTrain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the parent's adapter. The same position goes to the detail
                // screen as Index, and order_status as Type, and both come back in CancelEvent to
                // gate onEvent.
                AllOrderBean.ItemsEntity item = (AllOrderBean.ItemsEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
                intent.putExtra("token",token);
                intent.putExtra("order_sn",item.getOrder_sn());
                intent.putExtra("Index",position);
                intent.putExtra("Type",order_status);
                startActivity(intent);
            }
        });
    }


    List<AllOrderBean.ItemsEntity> items;
    private AllOrderBean bean;

    /**
     * Requests page pageNumber for order_status. Rows go to loadDataSucces; no rows on a first
     * load or a refresh shows the empty view; no rows on a load more, or a null bean, is handled
     * by loadDataFail.
     */
    private void loadData() {
        HttpApi.getAllOrder(token, order_status, pageNumber + "", new XUtilsHttpCallback(ApiInt.AllOrder, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadDataFail();
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                bean = (AllOrderBean) result.getResult();

                if (bean != null) {
                    items = bean.getItems();
                    if (items != null && items.size() > 0) {
                        // canLoadMore is decided here on the first load and on a refresh. Example:
                        // count 25 with 10 items returned sets it true.
                        if (STATE != STATE_LOADMORE) {
                            if (bean.getCount() > items.size())
                                canLoadMore = true;
                        }
                        loadDataSucces();
                    } else {
                        if (STATE != STATE_LOADMORE) {
                            lvTrain.onRefreshComplete();
                            // Status "0" posts NotOrder and status "1" posts BookedNum without a
                            // count when the list is empty.
                            if (order_status.equals("0")) {
                                EventBus.getDefault().post(new RefreshUIEvent(new Intent("NotOrder")));
                            }
                            llLoading.setVisibility(View.VISIBLE);
                            llLoading.setEmpty("没有该订单");
                            if (order_status.equals("1")) {
                                Intent intent = new Intent("BookedNum");
                                EventBus.getDefault().post(new RefreshUIEvent(intent));
                            }
                        } else {
                            loadDataFail();
                        }
                    }
                } else
                    loadDataFail();
            }
        }));
    }

    /**
     * Example: the first success in STATE 0 creates the adapter with page 1 and switches to
     * STATE_REFLASH. On a load more with count 25, an adapter holding 20 rows keeps canLoadMore
     * true, and one holding 25 sets it false.
     */
    private void loadDataSucces() {
        if (STATE == 0) {
            llLoading.setVisibility(View.GONE);
            lvTrain.setVisibility(View.VISIBLE);
            mAdapter = new AllOrderListAdapter(getActivity(), R.layout.listitem_booktrain, order_status);
            mAdapter.addAll(items);
            lvTrain.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            STATE = STATE_REFLASH;
        } else if (STATE == STATE_REFLASH) {
            lvTrain.onRefreshComplete();
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        } else if (STATE == STATE_LOADMORE) {
            lvTrain.onRefreshComplete();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
            if (bean.getCount() > mAdapter.getCount())
                canLoadMore = true;
            else
                canLoadMore = false;
            // After appending, pull gestures are off until a scroll back to the top sets
            // PULL_FROM_START again.
            lvTrain.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
        // For status "1", posts BookedNum with the adapter's total row count across all loaded
        // pages.
        if (order_status.equals("1")) {
            Intent intent = new Intent("BookedNum");
            intent.putExtra("BookOrderNum", mAdapter.getCount());
            EventBus.getDefault().post(new RefreshUIEvent(intent));
        }

    }

    /**
     * In STATE 0 the loading view offers a reload button that calls loadData again. Later, a
     * running refresh spinner is stopped, and a failed load more takes back the page step, so page
     * 3 failing leaves pageNumber at 2 for the next try.
     */
    private void loadDataFail() {
        if (STATE == 0) {
            llLoading.setReload(
                    getActivity().getString(R.string.reload),
                    new LoadingView.Reload() {

                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
        } else {
            if (lvTrain.isRefreshing())
                lvTrain.onRefreshComplete();
            if (STATE == STATE_LOADMORE)
                pageNumber = pageNumber - 1;
        }
    }

    // 数据展现的当前状态
    public int STATE = 0;
    // 刷新
    public static final int STATE_REFLASH = 1;
    // 加载更多
    public static final int STATE_LOADMORE = 2;


    /**
     * 1-based page index, sent to the server as a string.
     */
    int pageNumber = 1;
    // 是否还有数据可以加载
    private boolean canLoadMore = false;

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Sets which order status this fragment lists and which Type its events must carry.
     */
    public void setOrder_status(String type) {
        this.order_status = type;

    }

    /**
     * Builds the ContentDialog once. Its listeners read order_sn and token when clicked, so a
     * reused dialog deletes the latest order. Success hides loading and posts Refresh; failure
     * hides it and toasts the server message.
     */
    private void showDeleteDialog() {
        if (mDialog == null) {
            mDialog = new ContentDialog(getActivity());

            mDialog.setMsgText("确认删除订单?");
            mDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    HttpApi.getOrderDelete(token, order_sn, new XUtilsHttpCallback(ApiInt.DeleteOrder, new XUtilsHttpCallback.Callback() {
                        @Override
                        public void onFail(int apiInt, ReturnBean ex) {
                            if (loading.isShowing())
                                loading.dismiss();
                            showToast(getActivity(), ex.getMsg(), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onSuccess(ReturnBean result, int apiInt) {
                            loading.dismiss();
                            EventBus.getDefault().post(new CancelEvent(new Intent("Refresh")));
                        }
                    }));
                    loading.show();
                }
            });
            mDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();

    }
}
