/*
 * Decides how AppFragment gets the fine location permission before its presenter starts location.
 * If the first b_2.a check passes, location starts at once. Otherwise the request goes either
 * through AppFragment.handlePermissionRequest, wrapped in a LocationPermissionRequest, or straight
 * to requestPermissions. Results come back to onRequestPermissionsResult, which starts location or
 * calls AppFragment.onPermissionDenied.
 */
package com.pelredor.zmt.ui.fragment;

import android.content.Context;
import android.os.Build;

import b.a.a_2;
import b.a.b_2;

import java.lang.ref.WeakReference;

final class LocationPermissionHelper {

    static final String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    static void onRequestPermissionsResult(AppFragment fragment, int code, int[] grantResults) {
        // Only request code 0, the code used by both requestPermissions calls here, is handled;
        // any other code falls through with no action.
        switch (code) {
            case 0:
                if (b_2.a(fragment.getActivity()) >= Build.VERSION_CODES.M || b_2.a((Context) fragment.getActivity(), locationPermissions)) {
                    if (b_2.a(grantResults)) {
                        fragment.presenter.startLocation();
                        return;
                    } else {
                        AppFragment.onPermissionDenied();
                        return;
                    }
                } else {
                    AppFragment.onPermissionDenied();
                    return;
                }
        }
    }

    static void requestLocationPermission(final AppFragment fragment) {
        if (b_2.a((Context) fragment.getActivity(), locationPermissions)) {
            fragment.presenter.startLocation();
        } else {
            if (b_2.a(fragment.getActivity(), locationPermissions)) {
              // The wrapped request does nothing until its a() runs, which then asks for the same
              // permission with code 0.
              AppFragment.handlePermissionRequest(new LocationPermissionRequest(fragment));
            } else {
                fragment.requestPermissions(locationPermissions, 0);
            }

        }
    }

    // Holds the fragment weakly so a pending request does not keep it alive.
    private static final class LocationPermissionRequest implements a_2 {
        private final WeakReference<AppFragment> fragmentRef;

        private LocationPermissionRequest(AppFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void a() {
            AppFragment fragment = this.fragmentRef.get();
            // If the fragment has been collected by then, no permission request is made.
            if (fragment != null) {
                fragment.requestPermissions(LocationPermissionHelper.locationPermissions, 0);
            }
        }
    }
}
