/*
 * Stand-in for the AMap location SDK's AMapLocationListener (a device: see AMapLocationClient).
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
