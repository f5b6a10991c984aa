package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MarkerOptions (the AMap 3D map needs a native renderer and AMap's key): the
 * title, position and icon of a marker to add.
 */
public class MarkerOptions {
    String title;
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
