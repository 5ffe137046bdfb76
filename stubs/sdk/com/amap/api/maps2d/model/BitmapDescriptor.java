/*
 * Stand-in for the AMap 2D map SDK's BitmapDescriptor (a renderer: see MapView): a marker icon,
 * here only its hue.
 */
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
