/*
 * Shows a splash image fading in for two seconds, then chooses the next screen from a stored flag
 * and closes itself. The introduction screen opens when the flag reads false and the main screen
 * otherwise. The activity registers with AppManager on create and removes itself on destroy.
 */
package com.renvalix.RRXC.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.library.tool.Preference;
import com.library.utils.AppManager;
import com.renvalix.RRXC.student.R;

public class WelcomeActivity extends Activity {
    boolean index = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        AppManager.getInstance().addActivity(this);

        View view = findViewById(R.id.iv_welcome);
        // Raises opacity from 0.3 to full over 2000 ms. The end callback drives navigation, so the
        // splash lasts exactly as long as the animation.
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1f);
        aa.setDuration(2000);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                gotoWhere();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
    }


    /**
     * 判断跳转到哪里
     */
    private void gotoWhere() {
        Intent intent = new Intent();
        // A false Index flag sends the user to IntroduceActivity.
        index = Preference.getInstance().getBoolean("Index");
        if (!index) {
            intent.setClass(WelcomeActivity.this, IntroduceActivity.class);
        } else {
            intent.setClass(WelcomeActivity.this, MainActivity.class);
        }
        // Sets the flag to true before leaving, so every later launch goes straight to
        // MainActivity.
        Preference.getInstance().putBoolean("Index", true);
        startActivity(intent);
        finish();

    }




}
