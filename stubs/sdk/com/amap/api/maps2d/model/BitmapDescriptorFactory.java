/*
 * Stand-in for the AMap 2D map SDK's BitmapDescriptorFactory (a renderer: see MapView).
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
