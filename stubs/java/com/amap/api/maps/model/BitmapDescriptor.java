package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptor (the AMap 3D map needs a native renderer and AMap's key):
 * the drawable resource a marker shows.
 */
public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
