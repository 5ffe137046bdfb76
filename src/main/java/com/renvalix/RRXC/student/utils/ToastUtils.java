package com.renvalix.RRXC.student.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a short toast from any thread; it is posted to the main thread.
     */
    public static void showToastInThread(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtils.getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
