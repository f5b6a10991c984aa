package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation (the AMap SDK needs AMap's key and servers): an Android Location
 * with the address parts AMapLocationClient looked up, and an error code (0 for a fix) and text.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "";
    String province;
    String city;
    String district;

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
