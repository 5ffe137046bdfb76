/*
 * Result screen shown after a simulated test. It displays the student's profile from the local
 * database, and the score and elapsed time passed in the launching Intent, with one of two
 * background pictures chosen by the score. Its views close the screen, open the review screen for
 * all answers or only wrong ones, or start a new test, and each of these choices finishes this
 * screen.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvalix.RRXC.student.R;
import com.renvalix.RRXC.student.base.BaseApplication;
import com.renvalix.RRXC.student.bean.StudentLoginBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class SimulateTestResultActivity extends BasicActivity {

    ImageLoader imageLoader;
    DbManager manager;

    StudentLoginBean bean;

    @InjectView(R.id.iv_header)
    CircleImageView ivHeader;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.iv_result)
    ImageView ivResult;
    @InjectView(R.id.tv_point)
    TextView tvPoint;
    @InjectView(R.id.tv_cost_time)
    TextView tvCostTime;
    /**
     * -1 means no score or time extra was supplied; setViewData then leaves the related views
     * unchanged.
     */
    int point=-1;
    long useTime=-1;
    @Override
    public int getResource() {
        return R.layout.activity_simulatetest_result;
    }

    @Override
    public void initActivity() {
        manager=BaseApplication.getDataBase(this);
        imageLoader=ImageLoader.getInstance();
        // The extras are read before setViewData because it depends on point and useTime.
        point=getIntent().getIntExtra("SimulateTestPoint",-1);
        useTime=getIntent().getLongExtra("SimulateTestTime",-1);
        setViewData();
    }

    private void setViewData(){
        try {
            bean=manager.findFirst(StudentLoginBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if(bean!=null){
            if(!TextUtils.isEmpty(bean.getAvatar()))
                imageLoader.displayImage(bean.getAvatar(),ivHeader);
            if(!TextUtils.isEmpty(bean.getReal_name()))
                tvNickname.setText(bean.getReal_name());
            if(!TextUtils.isEmpty(bean.getMobile()))
            tvMobile.setText(bean.getMobile());
        }
        // Scores above 90 get bg_pic1 and any other score gets bg_pic2; for example, 91 shows
        // bg_pic1 and 90 shows bg_pic2.
        if(point!=-1){
            if(point>90){
                ivResult.setBackgroundResource(R.mipmap.bg_pic1);
            }else{
                ivResult.setBackgroundResource(R.mipmap.bg_pic2);
            }
        }
        if(point!=-1){
            tvPoint.setText(point+"");
        }
        if(useTime!=-1){
            // Splits the milliseconds into whole minutes and leftover seconds, and pads seconds
            // below 10 with a zero. For example, 125000 ms gives minute 2 and second 5, shown as
            // 2:05 after the label.
            long minute=useTime/(1000*60);
            long second=(useTime%(1000*60))/1000;
            if(second<10)
                tvCostTime.setText("用时"+minute+":0"+second);
            else tvCostTime.setText("用时"+minute+":"+second);
        }
    }

    @OnClick({R.id.btn_back,R.id.tv_all,R.id.tv_error,R.id.tv_again})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all:
                gotoReview(true);
                break;
            case R.id.tv_error:
                gotoReview(false);
                break;
            case R.id.tv_again:
                // Starts a fresh test and finishes this screen, so going back skips the old
                // result.
                startActivity(new Intent(SimulateTestResultActivity.this,SimulateTestStartActivity.class));
                finish();
                break;
        }
    }

    /**
     * Sends isAll under the AllRevie extra key: tv_all passes true and tv_error passes false.
     * Finishing afterwards removes this screen from the back stack.
     */
    private void gotoReview(boolean isAll){
        Intent intent=new Intent(SimulateTestResultActivity.this,SimulateTestReviewActivity.class);
        intent.putExtra("AllRevie",isAll);
        startActivity(intent);
        finish();
    }
}
