/*
 * Lists training spaces one page at a time. Pulling down reloads from page 1, and reaching the
 * last row loads the next page only when the previous load reported more rows than the adapter
 * holds. pageNumber and canLoadMore are shared by the listeners and the load handlers: a failed
 * later page rolls pageNumber back, while a failed first page switches to a reload prompt. Tapping
 * a space opens CoachListActivity for that space.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.TrainAreaAdapter;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.SpaceListBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 训练场地: the training spaces page by page; a row opens the coach list of that space.
 */
public class TrainAreaActivity extends BasicActivity {
    @ViewInject(R.id.ll_loading)
    LoadingView llLoading;
    @ViewInject(R.id.lv_area)
    PullToRefreshListView lvArea;

    private TrainAreaAdapter mAdapter;
    private String token;
    /**
     * The page the next loadData request asks for; it is reset to 1 on refresh and moved back on a
     * failed later page.
     */
    int pageNumber = 1;
    /**
     * Starts false, so no extra page is requested before the first load finishes; only the load
     * handlers set it to true.
     */
    private boolean canLoadMore = false;

    @Override
    public int getResource() {
        return R.layout.activity_trainarea;
    }

    @Override
    public void initActivity() {
        // A token passed in the intent takes priority, and the stored token is used only when the
        // extra is missing or empty.
        token = getIntent().getStringExtra("token");
        if (TextUtils.isEmpty(token)) {
            token = Preference.getInstance().getString("token");
        }
        mAdapter = new TrainAreaAdapter(this, R.layout.listitem_trainarea);
        lvArea.setAdapter(mAdapter);
        // Only pull-from-start refresh is enabled; further pages are loaded through the last-item
        // listener instead.
        lvArea.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        lvArea.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNumber = 1;
                loadData();
            }
        });
        lvArea.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!canLoadMore) {
                    showToast(TrainAreaActivity.this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
                } else {
                    // The flag is cleared before the request is sent, so seeing the last row again
                    // while the request is running does not fetch the same page twice.
                    canLoadMore = false;
                    pageNumber = pageNumber + 1;
                    loadData();
                }
            }
        });
        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the list's own adapter rather than mAdapter, so
                // position is resolved by the adapter the list actually uses.
                SpaceListBean.ItemsEntity space = (SpaceListBean.ItemsEntity) parent.getAdapter().getItem(position);
                Intent intent = new Intent(TrainAreaActivity.this, CoachListActivity.class);
                intent.putExtra("token", token);
                // The area name sent on is the stored "City", the same value used to request the
                // spaces.
                intent.putExtra("area_name", Preference.getInstance().getString("City"));
                intent.putExtra("space_id", space.getSpace_id());
                startActivity(intent);
            }
        });
        loadData();
    }

    @Event(value = {R.id.btn_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        finish();
    }

    private void loadData() {
        // pageNumber is sent as a string, for example "2" for the second page.
        HttpApi.getSpaceList(token, Preference.getInstance().getString("City"), pageNumber + "",
                new XUtilsHttpCallback(ApiInt.SpaceList, new XUtilsHttpCallback.Callback() {
                    @Override
                    public void onFail(int apiInt, ReturnBean ex) {
                        loadFail(ex.getMsg());
                    }

                    @Override
                    public void onSuccess(ReturnBean result, int apiInt) {
                        SpaceListBean bean = (SpaceListBean) result.getResult();
                        // A response without a body or without items is handled like a failure,
                        // using the no-data message.
                        if (bean != null && bean.getItems() != null) {
                            loadSuccess(bean);
                        } else {
                            loadFail(getString(R.string.nodata));
                        }
                    }
                }));
    }

    private void loadSuccess(SpaceListBean bean) {
        lvArea.onRefreshComplete();
        // Only the first page replaces the list; later pages are appended.
        if (pageNumber == 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(bean.getItems());
        mAdapter.notifyDataSetChanged();
        // More pages exist while the reported total is larger than the rows held. With a count of
        // 25, after 20 rows canLoadMore is true, and after 25 it is false.
        canLoadMore = bean.getCount() > mAdapter.getCount();
        if (mAdapter.getCount() == 0) {
            llLoading.setEmpty("没有训练场地");
        } else {
            llLoading.setVisibility(View.GONE);
        }
    }

    private void loadFail(String message) {
        lvArea.onRefreshComplete();
        // If page 3 fails, pageNumber goes back to 2 and canLoadMore is set true again, so the
        // next time the last row shows, page 3 is requested again.
        if (pageNumber > 1) {
            pageNumber = pageNumber - 1;
            canLoadMore = true;
            showToast(this, message, Toast.LENGTH_SHORT);
        } else {
            // When the first page fails the loading view becomes a reload prompt that repeats
            // loadData with pageNumber still at 1.
            llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }
}
