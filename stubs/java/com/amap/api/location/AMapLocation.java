/* Stand-in for AMap's location SDK (com.amap.api.location): a fix, or an error code when there is none. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String cityCode = "";
    String street = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getStreet() {
        return street;
    }
}
