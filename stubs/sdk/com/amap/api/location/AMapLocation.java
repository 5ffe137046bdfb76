/*
 * Stand-in for the AMap location SDK's AMapLocation (a device: see AMapLocationClient).
 */
package com.amap.api.location;

public class AMapLocation {

    private final String city;

    public AMapLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
