/*
 * Stand-in for the AMap 2D map SDK's Marker (a renderer: see MapView). It keeps the options it was
 * added with; this stand-in sets no title or snippet.
 */
package com.amap.api.maps2d.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }
}
