package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the AMap 3D map needs a native renderer and AMap's key): a latitude
 * and longitude in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
