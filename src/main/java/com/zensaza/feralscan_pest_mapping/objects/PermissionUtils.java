/*
 * Checks for and asks for fine location permission through the AndroidX compat helpers, which work
 * across platform versions with and without runtime permissions.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission checks. The request uses code 0, which MappingActivity handles.
 */
public class PermissionUtils {
    /**
     * The result callback must compare against this value.
     */
    public static final int REQUEST_CODE_LOCATION = 0;

    public static boolean areLocationPermissionsGranted(Context context) {
        // Only ACCESS_FINE_LOCATION counts; coarse location alone gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermissions(Activity activity) {
        // The answer arrives later in the activity's callback, not when this returns.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
    }
}
