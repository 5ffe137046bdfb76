/*
 * Base screen that fixes the start-up order. The layout is set first, then the view bindings, the
 * loading dialog and the AppManager entry, and only then the subclass's initActivity, so
 * subclasses can already use bound views and loading there. onDestroy undoes the dialog and the
 * AppManager entry.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.library.dialog.DialogLoading;
import com.library.utils.AppManager;

import org.xutils.x;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate sets the layout from getResource(), binds the ButterKnife
 * and xUtils views and events, creates the loading dialog and registers the screen with
 * AppManager before initActivity runs.
 */
public abstract class BasicActivity extends AppCompatActivity {

    public DialogLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before either injector runs, since both look views up in it.
        setContentView(getResource());
        ButterKnife.inject(this);
        x.view().inject(this);
        loading = new DialogLoading(this);
        AppManager.getInstance().addActivity(this);
        initActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its screen is destroyed would leave its window attached, so
        // it is dismissed here.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen just as back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public abstract int getResource();

    public abstract void initActivity();

    public void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg == null ? "" : msg, duration).show();
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
