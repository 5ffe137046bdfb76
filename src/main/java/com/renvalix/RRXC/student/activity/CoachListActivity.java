/*
 * Paged coach list with two filter spinners. Each request sends token, space_id, sex and
 * pageNumber. loadSuccess replaces the list on page 1 and appends on later pages, and the first
 * answer carrying filter options fills the spinners. The scroll listener, the filter listener and
 * both result paths share canLoadMore and pageNumber. A next-page request bumps pageNumber and
 * blocks further requests until loadSuccess or loadFail settles it.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.CoachListAdapter;
import com.renvalix.RRXC.student.bean.CoachListBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 教练列表: the coaches of a space, filtered by the space and sex options that the answer offers;
 * the next page loads at the end of the list until a page comes back empty.
 */
public class CoachListActivity extends BasicActivity {
    @ViewInject(R.id.ll_loading)
    LoadingView llLoading;
    @ViewInject(R.id.lv_coach)
    PullToRefreshListView lvCoach;
    @ViewInject(R.id.sp_space)
    Spinner spSpace;
    @ViewInject(R.id.sp_sex)
    Spinner spSex;

    private CoachListAdapter mAdapter;
    private String token;
    private String space_id;
    private String sex;
    /**
     * The page last requested, starting at 1. It steps back when a later page fails or comes back
     * empty.
     */
    int pageNumber = 1;
    /**
     * False while a next-page request is in flight and after an empty page, so reaching the end
     * again starts no new request.
     */
    private boolean canLoadMore = true;
    private List<CoachListBean.SelectBoxEntity.SpaceEntity> spaces;
    private List<CoachListBean.SelectBoxEntity.SexEntity> sexes;

    @Override
    public int getResource() {
        return R.layout.activity_coachlist;
    }

    @Override
    public void initActivity() {
        token = getIntent().getStringExtra("token");
        space_id = getIntent().getStringExtra("space_id");
        mAdapter = new CoachListAdapter(this, R.layout.listitem_coach);
        lvCoach.setAdapter(mAdapter);
        // Pull gestures are off; the next page is loaded only by reaching the last item.
        lvCoach.setMode(PullToRefreshBase.Mode.DISABLED);
        lvCoach.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!canLoadMore) {
                    showToast(CoachListActivity.this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
                } else {
                    // Blocks further page requests until this one is answered. For example, on
                    // page 2 reaching the end asks for page 3; if that page is empty, pageNumber
                    // returns to 2 and canLoadMore stays false.
                    canLoadMore = false;
                    pageNumber = pageNumber + 1;
                    loadData();
                }
            }
        });
        lvCoach.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoachListBean.CoachListEntity coach = (CoachListBean.CoachListEntity) parent.getAdapter().getItem(position);
                startActivity(new Intent(CoachListActivity.this, CoachDetailActivity.class)
                        .putExtra("token", token)
                        .putExtra("coach_id", coach.getCoach_id()));
            }
        });
        AdapterView.OnItemSelectedListener filter = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners share this listener and read both selections, so either change
                // reloads with the pair. It only fires once initFilters has set the adapters,
                // which also sets spaces and sexes.
                String newSpace = spaces.get(spSpace.getSelectedItemPosition()).getSpace_id();
                String newSex = sexes.get(spSex.getSelectedItemPosition()).getValue() + "";
                // Reloads only when a value differs from the one in use. A null space_id compares
                // as an empty string and a null sex as "0", so the selection reported right after
                // the spinners are filled does not reload when it matches.
                if (!newSpace.equals(space_id == null ? "" : space_id) || !newSex.equals(sex == null ? "0" : sex)) {
                    space_id = newSpace;
                    sex = newSex;
                    // A filter change starts again from page 1, which loadSuccess handles by
                    // replacing the list.
                    pageNumber = 1;
                    llLoading.setVisibility(View.VISIBLE);
                    loadData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spSpace.setOnItemSelectedListener(filter);
        spSex.setOnItemSelectedListener(filter);
        loadData();
    }

    @Event(value = {R.id.btn_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        finish();
    }

    private void loadData() {
        HttpApi.getCoachList(token, space_id, sex, pageNumber + "", new XUtilsHttpCallback(ApiInt.CoachList, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean ex) {
                loadFail(ex.getMsg());
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                CoachListBean bean = (CoachListBean) result.getResult();
                if (bean != null) {
                    loadSuccess(bean);
                } else {
                    loadFail(getString(R.string.nodata));
                }
            }
        }));
    }

    private void loadSuccess(CoachListBean bean) {
        // The filters are built once, from the first answer that carries them; later pages do not
        // rebuild the spinners.
        if (spaces == null && bean.getSelectBox() != null) {
            initFilters(bean.getSelectBox());
        }
        List<CoachListBean.CoachListEntity> coaches = bean.getCoachList();
        if (pageNumber == 1) {
            // Page 1 replaces the list, so a filter change or a reload does not append to old
            // rows.
            mAdapter.clear();
        }
        // An empty or missing page ends paging until page 1 is loaded again.
        canLoadMore = coaches != null && coaches.size() > 0;
        if (canLoadMore) {
            mAdapter.addAll(coaches);
        } else if (pageNumber > 1) {
            // Steps back so that pageNumber names the last page that had coaches.
            pageNumber = pageNumber - 1;
            showToast(this, getString(R.string.hint_all), Toast.LENGTH_SHORT);
        }
        mAdapter.notifyDataSetChanged();
        // With no rows at all, the loading view shows the empty message instead of hiding.
        if (mAdapter.getCount() == 0) {
            llLoading.setEmpty("没有符合条件的教练");
        } else {
            llLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two filters with the answer's options and selects the ones in use.
     */
    private void initFilters(CoachListBean.SelectBoxEntity box) {
        spaces = box.getSpace();
        sexes = box.getSex();
        List<String> spaceNames = new ArrayList<String>();
        int selected = 0;
        // selected ends at the last space whose id equals space_id, or at 0 when none does or
        // space_id is null.
        for (int i = 0; i < spaces.size(); i++) {
            spaceNames.add(spaces.get(i).getSpace_name());
            if (spaces.get(i).getSpace_id().equals(space_id)) {
                selected = i;
            }
        }
        List<String> sexNames = new ArrayList<String>();
        for (CoachListBean.SelectBoxEntity.SexEntity entity : sexes) {
            sexNames.add(entity.getOption());
        }
        spSpace.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, spaceNames));
        spSex.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sexNames));
        // Only the space spinner is preselected; the sex spinner starts at its first option.
        spSpace.setSelection(selected, false);
    }

    private void loadFail(String message) {
        // A failed later page is undone: pageNumber goes back, paging is allowed again and only a
        // toast is shown, so the rows already loaded stay.
        if (pageNumber > 1) {
            pageNumber = pageNumber - 1;
            canLoadMore = true;
            showToast(this, message, Toast.LENGTH_SHORT);
        } else {
            // A failed first page offers a reload that repeats the same page and filters; no toast
            // is shown in this case.
            llLoading.setReload(getString(R.string.reload), new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }
}
