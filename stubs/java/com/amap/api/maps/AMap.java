package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Stand-in for AMap's AMap (the AMap 3D map needs a native renderer and AMap's key). Its markers
 * are the child views of its MapView; tapping one calls the OnMarkerClickListener. A LocationSource
 * is activated while my-location is enabled (and the MapView is not paused); the fixes it reports
 * are shown as the "my location" marker.
 */
public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Marker myLocationMarker;
    LatLng target = new LatLng(0, 0);
    float zoom = 10;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationMarker != null) {
                view.removeMarkerView(myLocationMarker);
            }
            myLocationMarker = addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(android.R.drawable.ic_menu_mylocation)));
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        if (update.target != null) {
            target = update.target;
        }
        view.requestLayout();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        view.addMarkerView(marker);
        return marker;
    }

    /** Removes every marker, the "my location" marker too. */
    public void clear() {
        view.removeAllViews();
        myLocationMarker = null;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
        activateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocationSource();
        } else {
            deactivateLocationSource();
        }
    }

    void activateLocationSource() {
        if (myLocationEnabled && locationSource != null && !sourceActive) {
            sourceActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    void deactivateLocationSource() {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }
}
