/*
 * Shows the settings layout. The click handler is registered for four ids but acts only on back,
 * which closes the screen.
 */
package com.renvalix.RRXC.student.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

/**
 * 设置页
 */
public class SettingActivity extends BasicActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getResource() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing to initialise, because the layout needs no data.
     */
    @Override
    public void initActivity() {

    }

    @Event(value = {R.id.btn_back,
            R.id.ll_bind,
            R.id.ll_edit_password,
            R.id.ll_updated},
            type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_back:
                this.finish();
                break;
        }
    }

}
