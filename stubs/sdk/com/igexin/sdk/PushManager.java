/*
 * Stand-in for the Getui push SDK's PushManager (a push service that can't be had here).
 * initialize only records that push was started; no messages ever arrive.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
