/*
 * Shows the logged-in student's avatar, real name and mobile number, read from the local database,
 * and opens the test-taking screen when the test view is tapped. initActivity sets up the database
 * manager and image loader before setViewData uses them.
 */
package com.renvalix.RRXC.student.activity;

import android.content.Intent;
import android.text.TextUtils;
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

public class SimulateTestActivity extends BasicActivity {

    ImageLoader imageLoader;
    DbManager manager;

    StudentLoginBean bean;

    @InjectView(R.id.iv_header)
    CircleImageView ivHeader;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    public int getResource() {
        return R.layout.activity_simulatetest;
    }

    @Override
    public void initActivity() {
        manager=BaseApplication.getDataBase(this);
        imageLoader=ImageLoader.getInstance();
        setViewData();
    }

    /**
     * Reads the first stored StudentLoginBean; a database error is only logged and leaves bean
     * null, so the views keep their layout defaults. Each empty or null field is skipped on its
     * own, so a bean with only a name still shows that name.
     */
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
            tvName.setText(bean.getReal_name());
            if(!TextUtils.isEmpty(bean.getMobile()))
            tvMobile.setText(bean.getMobile());
        }
    }

    @OnClick(R.id.tv_test)
    public void onClick() {
        startActivity(new Intent(SimulateTestActivity.this,SimulateTestStartActivity.class));
    }
}
