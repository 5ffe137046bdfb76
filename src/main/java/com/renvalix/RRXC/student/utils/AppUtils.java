/*
 * Gives static code access to the context held in BaseApplication.context.
 */
package com.renvalix.RRXC.student.utils;

import android.content.Context;

import com.renvalix.RRXC.student.base.BaseApplication;

public class AppUtils {

    /**
     * The application context.
     */
    public static Context getBaseContext() {
        return BaseApplication.context;
    }
}
