package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for AMap's AMapLocationClient (the AMap SDK needs AMap's key and servers).
 * startLocation() posts one report to the main thread: the newest last known location of Android's
 * enabled providers, with province, city and district from Android's Geocoder; with no such
 * location (or no permission to read it) the report has a non-zero error code and its reason.
 */
public class AMapLocationClient {
    /** No location permission. */
    static final int ERROR_NO_PERMISSION = 12;
    /** No enabled provider has a last known location. */
    static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    /** Drops a report not yet made. */
    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
        } catch (SecurityException e) {
            return failure(ERROR_NO_PERMISSION, "no location permission: " + e.getMessage());
        }
        if (newest == null) {
            return failure(ERROR_NO_FIX, "no enabled provider has a last known location");
        }
        AMapLocation location = new AMapLocation(newest);
        if (option.needAddress) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.province = addresses.get(0).getAdminArea();
                    location.city = addresses.get(0).getLocality();
                    location.district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                location.errorInfo = "no address: " + e.getMessage();
            }
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }
}
