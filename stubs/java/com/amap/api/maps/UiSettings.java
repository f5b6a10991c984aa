package com.amap.api.maps;

/**
 * Stand-in for AMap's UiSettings (the AMap 3D map needs a native renderer and AMap's key): holds
 * the control and gesture switches callers set; the stand-in map draws no controls.
 */
public class UiSettings {
    boolean myLocationButtonEnabled;
    boolean scaleControlsEnabled;
    boolean zoomControlsEnabled;
    boolean rotateGesturesEnabled;
    boolean tiltGesturesEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}
