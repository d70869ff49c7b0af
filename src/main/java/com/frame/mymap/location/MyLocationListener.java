package com.frame.mymap.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.frame.mymap.bean.MyLocationModel;

/**
 * Turns AMap location results into MyLocationCallBack calls. The client runs single-shot, so each
 * result ends the request: the manager is marked idle again and the next startMyLocation reuses
 * its client for a new fix.
 */
public class MyLocationListener implements AMapLocationListener {
    private final MyLocationCallBack myLocationCallBack;
    private final MyLocationManager myLocationManager;

    public MyLocationListener(MyLocationCallBack myLocationCallBack, MyLocationManager myLocationManager) {
        this.myLocationCallBack = myLocationCallBack;
        this.myLocationManager = myLocationManager;
    }

    public void setMyLocationLoading() {
        if (myLocationCallBack != null) {
            myLocationCallBack.locationLoading();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (myLocationCallBack != null) {
            if (location != null && location.getErrorCode() == 0) {
                myLocationCallBack.locationSuccess(new MyLocationModel(location.getLatitude(),
                        location.getLongitude(), location.getCityCode(), location.getStreet()));
            } else {
                if (location != null) {
                    Log.e("location", "定位失败: " + location.getErrorCode() + " " + location.getErrorInfo());
                }
                myLocationCallBack.locationError(new MyLocationModel(0, 0, "", ""));
            }
        }
        myLocationManager.isLocation = true;
    }
}
