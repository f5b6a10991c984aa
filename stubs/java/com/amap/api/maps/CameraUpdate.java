package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's CameraUpdate (the AMap 3D map needs a native renderer and AMap's key): a new
 * zoom level or a new centre (the other part stays as it is) for AMap.moveCamera.
 */
public class CameraUpdate {
    final float zoom;
    final LatLng target;

    CameraUpdate(float zoom, LatLng target) {
        this.zoom = zoom;
        this.target = target;
    }
}
