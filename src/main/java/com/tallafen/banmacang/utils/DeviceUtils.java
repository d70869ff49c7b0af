package com.tallafen.banmacang.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device facts.
 */
public class DeviceUtils {

    /**
     * True on a tablet: the screen size class is large or bigger.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
