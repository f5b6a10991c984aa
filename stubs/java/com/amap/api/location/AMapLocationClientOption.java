package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationClientOption (the AMap SDK needs AMap's key and servers): the
 * settings callers give AMapLocationClient. The client always reports one fix from the last known
 * location, so only needAddress changes what it does.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocationLatest;
    boolean onceLocation;
    boolean needAddress = true;
    long httpTimeOut;

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }
}
