package com.amap.api.maps.model;

/**
 * Stand-in for AMap's BitmapDescriptorFactory (the AMap 3D map needs a native renderer and AMap's
 * key).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
