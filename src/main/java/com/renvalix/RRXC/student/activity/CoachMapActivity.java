/*
 * Shows one location on a full-screen map: the coordinates arrive as intent extras, initActivity
 * turns them into latlng, and onCreate places a fixed marker there and centres the camera on it at
 * zoom level 15. The map view has to be told about each activity lifecycle event, so every
 * lifecycle override below passes its call on to mapView.
 */
package com.renvalix.RRXC.student.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.library.activity.BasicActivity;
import com.renvalix.RRXC.student.R;

import org.xutils.view.annotation.Event;

/**
 * 教练位置: a full-screen map with a marker at the coach's training ground.
 */
public class CoachMapActivity extends BasicActivity {

    /**
     * Assigned in onCreate and then handed each lifecycle call, so it has to be set before any of
     * the other overrides run.
     */
    private MapView mapView;
    /**
     * Only initActivity assigns this, from the intent extras; onCreate reads it for both the
     * marker and the camera.
     */
    LatLng latlng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = (MapView) findViewById(R.id.map);
        // The saved state is passed to the map view before getMap is called, because the map view
        // restores its own state from it.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // 210.0F is the hue, in degrees, given to the default marker; draggable(false) keeps the
        // marker where the extras put it.
        aMap.addMarker(new MarkerOptions().position(latlng)
                .icon(BitmapDescriptorFactory.defaultMarker(210.0F)).draggable(false));
        // Two separate camera moves: changeLatLng re-centres without changing the zoom, and
        // zoomTo(15) then sets the zoom without moving the centre.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    public int getResource() {
        return R.layout.activity_coachmap;
    }

    @Override
    public void initActivity() {
        // A missing extra falls back to 0, so an intent without coordinates puts the marker at
        // latitude 0, longitude 0.
        latlng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
    }

    @Event(value = {R.id.btn_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
