/*
 * Stand-in for the AMap location SDK's AMapLocationClient (a device that can't be had here).
 * startLocation hands the listener one fix on the main thread, whose city is the system property
 * amap.city. With the property unset there is no fix, as without GPS.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(System.getProperty("amap.city")));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (System.getProperty("amap.city") != null) {
            handler.post(fix);
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(fix);
        listener = null;
    }
}
