package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Stand-in for AMap's MapView (the AMap 3D map needs a native renderer and AMap's key): a plain
 * FrameLayout drawing no tiles. Each marker of its AMap is a child ImageView (tag: the Marker)
 * placed at its position around the camera centre; clicking it calls the map's
 * OnMarkerClickListener. Resume and pause activate and deactivate the map's location source.
 */
public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.amap.api.maps.MapView.camera";

    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the AMap, at the camera saved by onSaveInstanceState if there is one. */
    public void onCreate(Bundle savedInstanceState) {
        map = new AMap(this);
        if (savedInstanceState != null && savedInstanceState.containsKey(CAMERA_KEY)) {
            double[] camera = savedInstanceState.getDoubleArray(CAMERA_KEY);
            map.target = new LatLng(camera[0], camera[1]);
            map.zoom = (float) camera[2];
        }
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
        map.activateLocationSource();
    }

    public void onPause() {
        map.deactivateLocationSource();
    }

    public void onDestroy() {
        map.deactivateLocationSource();
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(CAMERA_KEY, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    void addMarkerView(final Marker marker) {
        ImageView markerView = new ImageView(getContext());
        markerView.setImageResource(marker.getIcon().getResId());
        markerView.setTag(marker);
        markerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerTapped(marker);
            }
        });
        addView(markerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeMarkerView(Marker marker) {
        removeView(findViewWithTag(marker));
    }

    /** Places each marker's bottom centre at its position: 256dp per 360 degrees at zoom 0, doubling per level. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double perDegree = 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LatLng position = ((Marker) child.getTag()).getPosition();
            int x = (int) (getWidth() / 2 + (position.longitude - map.target.longitude) * perDegree);
            int y = (int) (getHeight() / 2 - (position.latitude - map.target.latitude) * perDegree);
            child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight(),
                    x + child.getMeasuredWidth() - child.getMeasuredWidth() / 2, y);
        }
    }
}
