package com.tallafen.banmacang.utils;

/**
 * Coordinate conversion between the GCJ-02 system (AMap, the app's maps) and Baidu's BD-09, used
 * to hand a destination to the Baidu map app.
 */
public class CoodinateCovertor {
    private static final double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * GCJ-02 (高德) to BD-09 (百度), rounded to 6 decimals.
     */
    public static LngLat bd_encrypt(LngLat lngLat_gd) {
        double x = lngLat_gd.getLongitude();
        double y = lngLat_gd.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        return new LngLat(dataDigit(6, z * Math.cos(theta) + 0.0065), dataDigit(6, z * Math.sin(theta) + 0.006));
    }

    private static double dataDigit(int digit, double in) {
        return new java.math.BigDecimal(in).setScale(digit, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
