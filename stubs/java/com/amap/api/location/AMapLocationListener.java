package com.amap.api.location;

/**
 * Stand-in for AMap's location listener (the AMap SDK needs AMap's key and servers): told each fix
 * an AMapLocationClient reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
