/* Stand-in for zxing-library (com.uuzuche.lib_zxing), which no registry serves: only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen size the scanner's viewfinder is laid out for.
 */
public class ZXingLibrary {

    private static int screenWidth;
    private static int screenHeight;
    private static float density;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
