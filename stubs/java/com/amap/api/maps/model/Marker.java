package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (the AMap 3D map needs a native renderer and AMap's key): a marker
 * added to the map, with the title, position and icon of its options.
 */
public class Marker {
    private final String title;
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        title = options.title;
        position = options.position;
        icon = options.icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
