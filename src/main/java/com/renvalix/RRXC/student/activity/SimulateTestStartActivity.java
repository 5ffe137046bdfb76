/*
 * Runs a timed simulated test: it downloads the question list, stores it in the local database,
 * pages through one SimulateTestFragment per question, and counts the correct and wrong answers
 * reported through EventBus. A 45-minute CountDownTimer shows the remaining time in the title.
 * Either expiry or the commit view opens a confirmation dialog, and confirming starts
 * SimulateTestResultActivity with the correct count as the score plus the elapsed time.
 * Registration with EventBus in onCreate is undone in onDestroy, which also cancels the timer.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.SimulateTestBean;
import com.renvalix.RRXC.student.event.SimulateTestEvent;
import com.renvalix.RRXC.student.fragment.SimulateTestFragment;
import com.renvalix.RRXC.student.http.ApiInt;
import com.renvalix.RRXC.student.http.HttpApi;
import com.renvalix.RRXC.student.http.XUtilsHttpCallback;
import com.renvalix.RRXC.student.view.ContentDialog;
import com.renvalix.RRXC.student.view.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

public class SimulateTestStartActivity extends BasicActivity {

    private DbManager manager;
    private SimulateTestBean bean;
    private List<SimulateTestBean.ItemsEntity> list;
    private SimulateTestAdapter adapter;
    private long startTime;

    private ContentDialog mDialog;

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_loading)
    LoadingView llLoading;
    @InjectView(R.id.vp_test)
    ViewPager vpTest;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;
    @InjectView(R.id.tv_corret)
    TextView tvCorret;
    @InjectView(R.id.tv_error)
    TextView tvError;
    @InjectView(R.id.tv_count)
    TextView tvCount;

    /**
     * These counters change only in onEvent; correctCount also serves as the score sent to the
     * result screen.
     */
    int correctCount=0;
    int errorCount=0;
    int totalCount;
    boolean isCorrect=false;
    boolean isOver=false;
    /**
     * Elapsed milliseconds handed to the result screen: the wall time since startTime when the
     * user confirms, or the full totalTime when the countdown ran out.
     */
    long usetTime=0;
    long totalTime=45*60*1000;

    /**
     * Ticks once per second. The field initializer runs before initActivity, but counting begins
     * only when loadSuccess calls start.
     */
    private CountDownTimer timer=new CountDownTimer(totalTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole minutes and then the remaining seconds; for example, 125000 ms left
            // displays 2 and 5.
            tvTitle.setText(millisUntilFinished/(60*1000)+"分"+(millisUntilFinished%(60*1000))/1000+"秒");
        }

        @Override
        public void onFinish() {
            // isOver makes the dialog's left button submit as well, so after expiry either button
            // leads to the result screen.
            isOver=true;
            usetTime=totalTime;
            tvTitle.setText("倒计时结束,考试结束时间到。");
            showDialog();
        }
    };

    @Override
    public int getResource() {
        return R.layout.activity_simulatetest_start;
    }

    @Override
    public void initActivity() {
        manager=BaseApplication.getDataBase(this);
        loadData();
    }

    private void loadData() {
        // Both failure paths go through loadFail; a successful response whose bean or item list is
        // null is also treated as a failure.
        HttpApi.getSimulateTest(new XUtilsHttpCallback(ApiInt.SimulateTest, new XUtilsHttpCallback.Callback() {
            @Override
            public void onFail(int apiInt, ReturnBean result) {
                loadFail(apiInt, result);
            }

            @Override
            public void onSuccess(ReturnBean result, int apiInt) {
                bean = (SimulateTestBean) result.getResult();
                if (bean == null || bean.getItems()==null) {
                    loadFail(apiInt, result);
                } else {
                    loadSuccess();

                }
            }
        }));
    }

    /**
     * Starts the countdown and the wall-clock start time together, numbers the questions from 1 in
     * list order, and then replaces the locally stored questions. Dropping the table first leaves
     * only this download's items. A database error is only logged, and the pager is still built
     * from the in-memory list.
     */
    private void loadSuccess(){
        llLoading.setVisibility(View.GONE);
        timer.start();
        startTime=System.currentTimeMillis();
        list=bean.getItems();
        // For three items the test ids become 1, 2 and 3; getItem passes these ids to each
        // fragment.
        for(int i=0;i<list.size();i++){
            list.get(i).setTestId(i+1);
        }
        totalCount=list.size();
        tvCount.setText("1/"+totalCount);
        try {
            manager.dropTable(SimulateTestBean.ItemsEntity.class    );
            manager.save(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
        adapter=new SimulateTestAdapter(getSupportFragmentManager());
        adapter.setList(list);
        vpTest.setAdapter(adapter);
        vpTest.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at zero, so the first page shows 1/N and the last shows N/N.
                tvCount.setText((i+1)+"/"+totalCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Puts the loading view into a retry state whose reload calls loadData again, and toasts the
     * server message.
     */
    private void loadFail(int apiInt, ReturnBean result) {
        llLoading.setReload(R.string.loadfail, new LoadingView.Reload() {
            @Override
            public void reload() {
                loadData();
            }
        });
        showToast(this, result.getMsg(), Toast.LENGTH_SHORT);
    }

    @OnClick({R.id.btn_back,R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_commit:
                showDialog();
                break;
        }
    }

    /**
     * Builds the dialog once and reuses it, refreshing only the message each time with the number
     * of answered questions and the score so far.
     */
    private void showDialog(){
        if(mDialog==null){
            mDialog=new ContentDialog(this);
            mDialog.setMsgGravity(Gravity.LEFT);
            mDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right button submits: it measures the elapsed time, cancels the
                    // countdown so onFinish cannot fire later, and opens the result screen.
                    usetTime=System.currentTimeMillis()-startTime;
                    timer.cancel();
                    gotoResult();
                    mDialog.dismiss();
                }
            });
            mDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While time remains, the left button just closes the dialog and the test
                    // continues; after expiry it submits too, keeping usetTime at totalTime.
                    if(isOver)
                        gotoResult();
                    mDialog.dismiss();
                }
            });
        }
        mDialog.setMsgText("你已经回答了"+(correctCount+errorCount)+"个问题,考试得分"+correctCount+"分,确定要交卷吗?");
        mDialog.show();
    }

    /**
     * Sends correctCount as SimulateTestPoint and usetTime as SimulateTestTime, the keys the
     * result screen reads, then finishes this screen.
     */
    private void gotoResult(){
        Intent intent=new Intent(SimulateTestStartActivity.this,SimulateTestResultActivity.class);
        intent.putExtra("SimulateTestPoint",correctCount);
        intent.putExtra("SimulateTestTime",usetTime);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        timer.cancel();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SimulateTestEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        // Only events whose intent has the action SimulateTest are counted. Each one raises
        // exactly one of the two counters, and a missing answer extra counts as wrong.
        if (intent.getAction() != null && intent.getAction().equals("SimulateTest")) {
            isCorrect=intent.getBooleanExtra("SimulateTestAnswer",false);
            if(isCorrect){
                tvCorret.setText((++correctCount)+"");
            }else{
                tvError.setText((++errorCount)+"");
            }
        }
    }

    /**
     * Pager adapter that creates a new SimulateTestFragment for each position, tagged with that
     * question's test id.
     */
    public class SimulateTestAdapter extends FragmentStatePagerAdapter {

        /**
         * Number of upcoming getItemPosition calls that should answer POSITION_NONE.
         */
        private int mChildCount = 0;
        private List<SimulateTestBean.ItemsEntity> list;

        public SimulateTestAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            SimulateTestFragment fragment=new SimulateTestFragment();
            fragment.setId(list.get(position).getTestId());
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public List<SimulateTestBean.ItemsEntity> getList() {
            return list;
        }

        public void setList(List<SimulateTestBean.ItemsEntity> list) {
            this.list = list;
        }

        /**
         * Removes the item from the same list the activity holds, since setList keeps that
         * reference, and then refreshes the pager.
         */
        public void removeItem(int position) {
            list.remove(position);
            notifyDataSetChanged();
        }

        /**
         * Records the current count before notifying, so after a change the pager treats each
         * existing page as gone and rebuilds it instead of reusing old fragments.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * Returns POSITION_NONE while mChildCount is positive, lowering it by one per call; with 3
         * items, the next 3 calls answer POSITION_NONE and later calls fall back to the default.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * 销毁position位置的界面
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.e("destroyItem");
            super.destroyItem(container, position, object);
        }
    }
}
