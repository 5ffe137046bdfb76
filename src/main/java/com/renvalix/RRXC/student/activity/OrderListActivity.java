/*
 * Shows the user's orders as swipeable pages kept in step with four radio tabs, with an
 * empty-state panel and a badge for the booked-order count. initActivity builds the pager from the
 * status list and links pager and tabs in both directions. onEvent runs between EventBus
 * registration in onCreate and unregistration in onDestroy, and it hides the pager or updates the
 * badge according to the refresh intent's action. The book icon leads to either the coach list or
 * the area selection screen, depending on the saved enrollment flag.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.tool.Preference;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.adapter.ContentPageAdapter;
import com.renvalix.RRXC.student.event.RefreshUIEvent;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.Event;

/**
 * 我的订单列表页
 */
public class OrderListActivity extends BasicActivity{

    @InjectView(R.id.vp_order)
    ViewPager vpOrder; // 内容部分
    @InjectView(R.id.rbtn_all_order)
    RadioButton rbtnAllOrder;
    @InjectView(R.id.rbtn_booked)
    RadioButton rbtnBooked;
    @InjectView(R.id.rbtn_learned)
    RadioButton rbtnLearned;
    @InjectView(R.id.rbtn_canceled)
    RadioButton rbtnCanceled;
    @InjectView(R.id.rg_order)
    RadioGroup rgOrder; // 标题
    @InjectView(R.id.ll_notrainlist)
    LinearLayout ll_notrainlist;
    @InjectView(R.id.tv_booked_num)
    TextView tvBookedNum;

    /**
     * These four codes are handed to the adapter as its list. The page switch and the tab switch
     * below both cover positions 0 to 3, so the codes must stay in the same order as the tabs.
     */
    private String[] order_status = {"0", "1", "2", "3"};
    private ContentPageAdapter adapter;
    private List<String> list;
    /**
     * -1 means no count has been received; onEvent also treats -1 as the signal to hide the badge.
     */
    int num  = -1;       // 已预约订单数量

    private boolean isEnroll = false ;

    @Override
    public int getResource() {
        return R.layout.activity_order;
    }

    @Override
    public void initActivity() {

        list = Arrays.asList(order_status);
        adapter = new ContentPageAdapter(getSupportFragmentManager());
        adapter.setList(list);
        vpOrder.setAdapter(adapter);
        vpOrder.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swiping checks the matching tab. Checking a button that is already checked fires
                // no group listener, so this does not loop back into setCurrentItem.
                switch (position) {
                    // 全部
                    case 0:
                        rbtnAllOrder.setChecked(true);
                        break;
                    // 已预约
                    case 1:
                        rbtnBooked.setChecked(true);
                        break;
                    // 已完成
                    case 2:
                        rbtnLearned.setChecked(true);
                        break;
                    // 已取消
                    case 3:
                        rbtnCanceled.setChecked(true);
                        break;
                }
            }
        });

        // A limit of 4 retains up to four pages on each side of the current one, which keeps all
        // four pages alive while the user switches tabs.
        vpOrder.setOffscreenPageLimit(4);
        rgOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tab taps drive the pager. The resulting onPageSelected re-checks the same
                // button, which changes nothing.
                switch (checkedId) {
                    //全部
                    case R.id.rbtn_all_order:
                        vpOrder.setCurrentItem(0);
                        break;
                    //已预约
                    case R.id.rbtn_booked:
                        vpOrder.setCurrentItem(1);
                        break;
                    //已完成
                    case R.id.rbtn_learned:
                        vpOrder.setCurrentItem(2);
                        break;
                    //已取消
                    case R.id.rbtn_canceled:
                        vpOrder.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    @Event(value = {R.id.btn_back, R.id.iv_book}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                finish();
                break;
            // 去预约
            case R.id.iv_book:
                gotoBook();
                break;
        }
    }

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

    @Subscribe
    public void onEvent(RefreshUIEvent refreshUIEvent) {
        Intent intent = refreshUIEvent.intent;
        // Only the action string selects a branch; an intent with no action, or with any other
        // action, changes nothing.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("NotOrder")) {   // 没有订单时
                // With no orders, the empty-state layout replaces the pager, and nothing in this
                // class shows the pager again.
                vpOrder.setVisibility(View.GONE);
                ll_notrainlist.setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("BookedNum")) {   //  获取已预约订单数量
                // A missing extra yields -1, which hides the badge. Any other value is shown as
                // text; for example, an extra of 3 shows "3".
                num = intent.getIntExtra("BookOrderNum", -1);
                if (num != -1) {
                    tvBookedNum.setVisibility(View.VISIBLE);
                    tvBookedNum.setText(num + "");

                } else {
                    tvBookedNum.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 去预约
     */
    private void gotoBook() {

        // Both branches pass the stored token on and then finish this screen, so going back from
        // the next screen skips the order list.
        String token = Preference.getInstance().getString("token");
        isEnroll =  Preference.getInstance().getBoolean("IsEnroll", false);
        if (isEnroll) {  // 如果报名了，跳到教练列表页
            Intent intent = new Intent();
            intent.setClass(this, CoachListActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
            this.finish();
        } else { // 没报名，跳到报名选区页
            Intent intent = new Intent();
            intent.setClass(this, TrainAreaActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
            this.finish();
        }

    }
}
