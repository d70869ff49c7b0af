package com.frame.mymap.location;

import com.frame.mymap.bean.MyLocationModel;

/**
 * What a screen gets from MyLocationManager: the request started, then a fix or an error.
 */
public interface MyLocationCallBack {
    void locationLoading();

    void locationSuccess(MyLocationModel myLocationModel);

    void locationError(MyLocationModel myLocationModel);
}
