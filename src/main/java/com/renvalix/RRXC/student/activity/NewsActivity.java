/*
 * Shows a paged pull-to-refresh list of messages. loadData fetches pageNumber and hands the reply
 * to loadSucces or loadFail, which act on STATE: 0 builds the adapter, STATE_REFLASH replaces the
 * rows and STATE_LOADMORE appends them and recomputes canLoadMore from the server count. The
 * scroll listener returns to refresh mode whenever the first row is visible. The last-item
 * listener starts a load-more only while canLoadMore is true and no spinner runs.
 */
package com.renvalix.RRXC.student.activity;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.NewsAdapter;
import com.renvalix.RRXC.student.bean.NewsBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import java.util.List;

import org.xutils.view.annotation.Event;

public class NewsActivity extends BasicActivity {
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.lv_news)
    PullToRefreshListView lvNews;

    private NewsAdapter mAdapter;
    private String token;
    List<NewsBean.ItemsEntity> items;
    private NewsBean bean;
    /**
     * 0 until the first page shows, then STATE_REFLASH, and STATE_LOADMORE while a next page is
     * fetched.
     */
    public int STATE = 0;
    public static final int STATE_REFLASH = 1;
    public static final int STATE_LOADMORE = 2;
    int pageNumber = 1;
    /**
     * Set once the server count exceeds the rows loaded.
     */
    private boolean canLoadMore = false;

    @Override
    public int getResource() {
        return R.layout.activity_message;
    }

    @Override
    public void initActivity() {
        token = Preference.getInstance().getString("token");
        initPulltoRefresh();
        loadData();
    }

    private void initPulltoRefresh() {
        lvNews.getLoadingLayoutProxy(true, false);
        lvNews.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Only a pull in refresh mode goes back to page 1 and stamps the time; in other
                // states the current page is fetched again.
                if (STATE == STATE_REFLASH) {
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    pageNumber = 1;
                }
                loadData();
            }
        });
        lvNews.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reaching the top restores pull-from-start. STATE stays 0 until the first page
                // has built the adapter.
                if (firstVisibleItem == 0) {
                    if (STATE != 0) {
                        STATE = STATE_REFLASH;
                    }
                    lvNews.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        });
        lvNews.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!canLoadMore) {
                    showToast(NewsActivity.this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
                } else if (!lvNews.isRefreshing()) {
                    lvNews.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    STATE = STATE_LOADMORE;
                    // Advanced before loadData requests the page. loadFail undoes it on
                    // failure, e.g. page 2 goes back to 1.
                    pageNumber = pageNumber + 1;
                    // setRefreshing only shows the footer spinner; it calls no refresh listener.
                    lvNews.setRefreshing();
                    loadData();
                }
            }
        });
    }

    @Event(type = View.OnClickListener.class,
            value = {R.id.btn_back})
    private void onClick(View view) {
        // Back closes the screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requests pageNumber of the messages; the callbacks act on STATE.
     */
    private void loadData() {
        HttpApi.getNewsList(token, pageNumber + "", new XUtilsHttpCallback(ApiInt.News, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail();
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                bean = (NewsBean) result.getResult();
                if (bean != null) {
                    items = bean.getItems();
                    if ((items != null) && (items.size() > 0)) {
                        // Set here for the first page, also when a refresh brings it back.
                        // Load-more recomputes it.
                        if (STATE != STATE_LOADMORE) {
                            if (bean.getCount() > items.size()) {
                                canLoadMore = true;
                            }
                        }
                        loadSucces();
                    } else {
                        // 2 is STATE_LOADMORE. An empty extra page counts as a failure so the page
                        // is stepped back; otherwise the loading view shows the empty message.
                        if (STATE != 2) {
                            lvNews.onRefreshComplete();
                            llLoading.setVisibility(View.VISIBLE);
                            llLoading.setEmpty("没有消息");
                        } else {
                            loadFail();
                        }
                    }
                } else {
                    loadFail();
                }
            }
        }));
    }

    private void loadSucces() {
        // The first page builds the adapter only while the loading view is on screen.
        if (STATE == 0 && llLoading.isShown()) {
            llLoading.setVisibility(View.GONE);
            mAdapter = new NewsAdapter(NewsActivity.this, R.layout.listitem_message);
            mAdapter.addAll(items);
            lvNews.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            STATE = STATE_REFLASH;
        } else if (STATE == STATE_REFLASH) {
            lvNews.onRefreshComplete();
            mAdapter.clear();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
        } else if (STATE == STATE_LOADMORE) {
            lvNews.onRefreshComplete();
            mAdapter.addAll(items);
            mAdapter.notifyDataSetChanged();
            // Example: a count of 30 after 20 rows keeps loading on; after 30 rows it stops.
            if (bean.getCount() > mAdapter.getCount()) {
                canLoadMore = true;
            }else {
                canLoadMore = false;
            }
            lvNews.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        }
    }

    /**
     * Before the first page shows, the loading view gets a retry that runs loadData for the same
     * page. Later failures stop the spinner and, in load-more state, step pageNumber back.
     */
    private void loadFail() {
        if (STATE == 0 ) {
            llLoading.setReload(getApplicationContext().getString(R.string.reload), new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        } else {
            if (lvNews.isRefreshing()) {
                lvNews.onRefreshComplete();
            }
            if (STATE == 2) {
                pageNumber = pageNumber - 1;
            }
        }
    }
}
