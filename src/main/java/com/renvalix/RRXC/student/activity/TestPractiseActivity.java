/*
 * Runs a paged practice quiz. initActivity resets the stored session counters, wires the mode
 * switch and requests page 1. loadSuccess numbers the returned questions, saves them to the
 * database and shows one TestPractiseFragment per question in the ViewPager. Dragging past the
 * last loaded question requests the next page, which is numbered after the existing ones, saved
 * and appended. Answers arrive as PractiseTestEvent posts that update the correct and wrong
 * counters on screen and in Preference. In answer mode, back opens a summary dialog leading to the
 * review screen; otherwise back just closes the activity.
 */
package com.renvalix.RRXC.student.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.TestPractiseBean;
import com.renvalix.RRXC.student.event.PractiseTestEvent;
import com.renvalix.RRXC.student.fragment.TestPractiseFragment;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

/**
 * 模拟考试练习界面
 *
 */
public class TestPractiseActivity extends BasicActivity {

    //加载更多的状态标志
    private static final int STATE_LOADMORE = 2;


    //ViewPager
    @InjectView(R.id.vp_test)
    ViewPager vpTest;
    @InjectView(R.id.tv_corret)
    TextView tvCorret;
    @InjectView(R.id.tv_error)
    TextView tvError;
    @InjectView(R.id.tv_count)
    TextView tvCount;

    @InjectView(R.id.rg_mode)
    RadioGroup rgMode;

    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;

    @InjectView(R.id.rbtn_answer)
    RadioButton rbtnAnswer;


    //Fragment的适配器
    private SimulateTestAdapter adapter;

    /**
     * Holds the most recent server response; onSuccess reads its total count and loadSuccess reads
     * its items.
     */
    private TestPractiseBean bean;

    /**
     * Holds the items of the most recently loaded page. After the first load it is the same list
     * object the adapter holds, so pages added later through adapter.addAll grow that first list
     * while this field moves on to each new page.
     */
    private List<TestPractiseBean.ItemsEntity> list;
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;

    /**
     * Is false only when the last scroll state was DRAGGING. The IDLE branch uses it to tell a
     * drag that moved nowhere from one that settled on another page.
     */
    private boolean misScrolled = false;

    /**
     * Is true in answer mode (rbtn_answer checked), which is also the starting mode. It decides
     * whether back shows the summary dialog or just finishes.
     */
    private boolean ispractise = true;

    /**
     * Holds the server page to request next. It is bumped before a load-more request and stepped
     * back if that request fails.
     */
    int page = 1;

    //加载的状态

    int STATE = 0;

    /**
     * Holds the total question count reported by the server, which stays -1 until the first
     * non-null response. It is the denominator in tvCount, and paging stops once totalCount
     * reaches it.
     */
    int allTestCount = -1;

    private Dialog mDialog;

    /**
     * Holds the position of the selected page, used as the numerator of tvCount.
     */
    private int index = 0;


    int correctCount = 0;
    int errorCount = 0;

    /**
     * Holds the result of the last answer event.
     */
    boolean isCorrect = false;

    /**
     * Equals correctCount + errorCount, recomputed on each answer event and shown in the summary
     * dialog.
     */
    int totalAnswer = 0;

    int questionCount = -1;

    /**
     * Holds the database from BaseApplication where loaded questions are stored.
     */
    private DbManager manager;

    @Override
    public int getResource() {
        return R.layout.activity_test_practise;
    }

    @Override
    public void initActivity() {
        // Zeroes the counters and sets answer mode in Preference so values from an earlier session
        // don't carry over; the keys are rewritten as answers arrive.
        Preference.getInstance().putInt("PractiseTestCorrect", 0);
        Preference.getInstance().putInt("PractiseTestError", 0);
        Preference.getInstance().putInt("PractiseTestToatal", 0);
        Preference.getInstance().putBoolean("PractiseTestMode", true);

        manager = BaseApplication.getDataBase(TestPractiseActivity.this);


        // Switching mode updates the local flag, shows or hides the bottom bar, broadcasts the new
        // mode with action PractiseTestMode and persists it. This activity's own onEvent does not
        // act on that action.
        rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_answer) {
                    ispractise = true;
                    llBottom.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PractiseTestEvent(new Intent(
                            "PractiseTestMode").putExtra("PractiseTestMode", true)));
                    Preference.getInstance().putBoolean("PractiseTestMode", true);

                } else {
                    ispractise = false;
                    llBottom.setVisibility(View.GONE);
                    EventBus.getDefault().post(new PractiseTestEvent(new Intent(
                            "PractiseTestMode").putExtra("PractiseTestMode", false)));
                    Preference.getInstance().putBoolean("PractiseTestMode", false);
                }
            }
        });
        loadData();
    }


    /**
     * 加载题库数据
     */
    private void loadData() {
        // The page number is sent as a string. The callback sets allTestCount whenever a bean
        // comes back, then treats a missing bean or a missing item list as a failure.
        HttpApi.getTestPractise(page + "", new XUtilsHttpCallback(ApiInt.TestPractise, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean result) {
                loadFail(apiInt, result);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                bean = (TestPractiseBean) result.getResult();
                if (bean != null) {
                    allTestCount = bean.getCount();
                }
                if (bean == null || bean.getItems() == null) {
                    loadFail(apiInt, result);
                } else {
                    loadSuccess();
                }
            }
        }));
    }

    private void loadSuccess() {
        // STATE 0 means the first load. Once a load-more starts, STATE stays STATE_LOADMORE, so
        // every later response takes the append branch.
        if (STATE == 0) {
            llLoading.setVisibility(View.GONE);
            list = bean.getItems();
            // Test ids start at 1 on the first page; for example, ten items get ids 1 to 10.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTestId(i + 1);

            }
            tvCount.setText("1/" + allTestCount);
            try {
                // Dropping the table first leaves the database with only this session's questions.
                // A failure here is only logged, and the pager is still built.
                manager.dropTable(TestPractiseBean.ItemsEntity.class);
                manager.save(list);
            } catch (DbException e) {
                e.printStackTrace();
            }

            adapter = new SimulateTestAdapter(getSupportFragmentManager());
            adapter.setList(list);
            vpTest.setAdapter(adapter);

            vpTest.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    index = position;
                    tvCount.setText((index + 1) + "/" + allTestCount);


                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        // Loads the next page only if the user is on the last loaded question, the
                        // drag that just ended did not settle onto another page, and the server
                        // reports more questions than are loaded. For example, with allTestCount
                        // 50 and 20 loaded, dragging past question 20 requests page 2.
                        case ViewPager.SCROLL_STATE_IDLE:
                            // 当前界面已不再滑动。如果当前是最后一页，那么就加载下一页
                            if (vpTest.getCurrentItem() == vpTest.getAdapter().getCount() - 1 &&
                                    !misScrolled && allTestCount > totalCount) {
                                STATE = STATE_LOADMORE;
                                page++;
                                loadData();

                            }
                            // 滑过的标记记为 true
                            misScrolled = true;
                            break;
                        // 正在滑动时 misScrolled 设为 false
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            misScrolled = false;
                            break;

                        case ViewPager.SCROLL_STATE_SETTLING:
                            misScrolled = true;
                            break;
                    }
                }
            });
        } else {
            // New ids continue from the current count, matching their pager positions: with 20
            // loaded, the next items get 21, 22 and so on.
            int start = adapter.getCount();
            list = bean.getItems();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTestId(start + 1 + i);

            }
            try {
                manager.save(list);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // addAll calls notifyDataSetChanged, which makes the pager rebuild its pages through
            // getItemPosition.
            adapter.addAll(list);

            totalCount = adapter.getCount();
            tvCount.setText((index + 1) + "/" + allTestCount);

        }
        // This runs after both branches, so after any successful load totalCount equals the number
        // of loaded questions.
        totalCount = adapter.getCount();
    }

    private void loadFail(int apiInt, ReturnBean result) {
        // On the first load, the loading view offers a retry that repeats the same page. A failed
        // load-more only rolls page back, so the next drag past the end asks for that page again.
        if (STATE == 0) {
            llLoading.setReload(R.string.loadfail, new LoadingView.Reload() {
                @Override
                public void reload() {
                    loadData();
                }
            });
            showToast(TestPractiseActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
        } else {
            page--;
        }
    }

    /**
     * Holds the number of questions in the adapter, set after each successful load.
     */
    int totalCount;

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (ispractise) {
                    showDialog();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public class SimulateTestAdapter extends FragmentStatePagerAdapter {

        /**
         * Is replaced by setList on the first load, so addAll appends to the list passed there.
         */
        private List<TestPractiseBean.ItemsEntity> list = new ArrayList<TestPractiseBean.ItemsEntity>();

        public SimulateTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // Each fragment receives only the item's test id.
            Fragment fragment = new TestPractiseFragment();
            ((TestPractiseFragment) fragment).setId(list.get(arg0).getTestId());
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public List<TestPractiseBean.ItemsEntity> getList() {
            return list;
        }

        public void setList(List<TestPractiseBean.ItemsEntity> list) {
            this.list = list;
        }

        public void addAll(List<TestPractiseBean.ItemsEntity> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void removeItem(int position) {
            list.remove(position);
            notifyDataSetChanged();
        }

        private int mChildCount = 0;

        /**
         * Records how many pages exist so that the following getItemPosition calls can force them
         * to be rebuilt.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns POSITION_NONE for the first mChildCount calls after a data change, so the
            // pager discards and recreates those fragments instead of reusing old ones. For
            // example, after growing to 40 items the next 40 calls return POSITION_NONE, and later
            // calls fall back to the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.e("destroyItem");
            super.destroyItem(container, position, object);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back the same way as btn_back and returns true, so the key counts as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ispractise) {
                showDialog();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showDialog() {
        // Creates the dialog once and reuses it. Its content and listeners are set again on each
        // show, so the summary text reflects the current counts.
        if (mDialog == null)
            mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        // Sets the custom layout after show(), because showing an AlertDialog installs its own
        // layout, which would replace a view set earlier.
        window.setContentView(R.layout.dlg_practise);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog);// 添加动画

        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("你本次做了" + totalAnswer + "题,做对" + correctCount + "题,做错"
                + errorCount + "题~");
        TextView tv_wrong = (TextView) window.findViewById(R.id.tv_wrong);
        // Opens the review screen with AllRevie false and closes this activity.
        tv_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoReview(false);
                mDialog.dismiss();
            }
        });

        TextView tv_right = (TextView) window.findViewById(R.id.tv_right);
        // Does the same with AllRevie true.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoReview(true);
                mDialog.dismiss();
            }
        });

        // Closes the dialog and this activity without opening a review.
        TextView tv_index = (TextView) window.findViewById(R.id.tv_index);
        tv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });

        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Passes isAll under the AllRevie key and finishes, so back from the review screen does not
     * return to the quiz.
     */
    private void gotoReview(boolean isAll) {
        Intent intent = new Intent(this, TestPractiseReviewActivity.class);
        intent.putExtra("AllRevie", isAll);
        startActivity(intent);
        finish();
    }

    /**
     * Opens SimulateTestResultActivity and closes this screen.
     */
    private void gotoResult() {
        Intent intent = new Intent(this, SimulateTestResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the activity's lifetime and unregisters in onDestroy, so answer events
        // stop once the activity is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(PractiseTestEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        // Counts only events with action PractiseTest; the mode-change events posted above carry a
        // different action.
        if (intent.getAction() != null && intent.getAction().equals("PractiseTest")) {
            isCorrect = intent.getBooleanExtra("PractiseTestAnswer", false);

            // Each event adds one to exactly one counter. After three correct and one wrong
            // answer, the labels show 3 and 1 and the total is 4.
            if (isCorrect) {
                tvCorret.setText((++correctCount) + "");
                Preference.getInstance().putInt("PractiseTestCorrect", correctCount);
            } else {
                tvError.setText((++errorCount) + "");
                Preference.getInstance().putInt("PractiseTestError", errorCount);
            }

            totalAnswer = correctCount + errorCount;
            Preference.getInstance().putInt("PractiseTestToatal", totalAnswer);

        }
    }
}
