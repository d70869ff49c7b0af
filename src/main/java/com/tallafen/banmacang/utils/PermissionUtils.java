package com.tallafen.banmacang.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime-permission groups the screens ask for, and a check that all of a group are held. The
 * requests themselves go through RxPermissions in the callers.
 */
public class PermissionUtils {

    /**
     * Location first (the map screens request entries 0 and 1), then storage and phone state.
     */
    public static final String[] neededPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] neededCallPermissions = {
            Manifest.permission.CALL_PHONE
    };

    public static final String[] neededWritePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final String[] neededCameraPermissions = {
            Manifest.permission.CAMERA
    };

    /**
     * True only when every permission in the array is granted.
     */
    public static boolean checkMyPermissions(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
