package com.amap.api.maps;

import android.location.Location;

/**
 * Stand-in for AMap's LocationSource (the AMap 3D map needs a native renderer and AMap's key): a
 * source of "my location" fixes, activated by AMap once it is set and my-location is enabled.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
