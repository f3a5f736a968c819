/*
 * Permission groups as string arrays, with two helpers. query tells whether every permission of a
 * group is already granted. granted asks the system for the whole group, even if some or all of it
 * is granted.
 */
package com.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Permission groups; the answer of granted comes to the activity's onRequestPermissionsResult.
 */
public class PermissionManager {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * True when every permission of the group is granted.
     */
    public static boolean query(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Stops at the first permission not granted; an empty array gives true.
                return false;
            }
        }
        return true;
    }

    public static void granted(Activity activity, String[] permissions, int requestCode) {
        // Asynchronous: returns before the user answers, and the requestCode comes back with the
        // result.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
