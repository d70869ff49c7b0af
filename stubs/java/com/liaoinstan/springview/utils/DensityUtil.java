/* Stand-in for SpringView's DensityUtil (com.liaoinstan.springview.utils), which no registry serves: only the members this app calls. */
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Converts dp to whole pixels with the system display density (int arguments widen to float).
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
