package com.tallafen.banmacang.utils;

/**
 * A longitude/latitude pair, in the order CoodinateCovertor takes and returns it.
 */
public class LngLat {
    private double longitude;
    private double lantitude;

    public LngLat(double longitude, double lantitude) {
        this.longitude = longitude;
        this.lantitude = lantitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLantitude() {
        return lantitude;
    }
}
