package com.frame.mymap.bean;

/**
 * One location fix as the location callbacks report it.
 */
public class MyLocationModel {
    private double latitude;
    private double longitude;
    /**
     * The city code of the fix (AMap's cityCode, e.g. "0571"), used as the city of POI searches.
     */
    private String cityCode;
    private String street;

    public MyLocationModel(double latitude, double longitude, String cityCode, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStreet() {
        return street;
    }
}
