/*
 * Stand-in for AMap's location SDK (com.amap.api.location), whose fixes come from the device and
 * AMap's server, which can't be had here. A single-shot client: startLocation hands the listener,
 * on the main thread, the device's last known position from Android's LocationManager (GPS, then
 * network); with needAddress, the city code and street are those of the nearest place the AMap
 * search stand-in knows (standin.AMapPlaces), as AMap's reverse geocoding would give them. With no
 * position the listener gets error 6, without the location permission error 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import standin.AMapPlaces;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        final AMapLocation result = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(result);
            }
        });
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix;
        try {
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (fix == null) return new AMapLocation(6, "定位失败");
        AMapLocation location = new AMapLocation(fix);
        AMapPlaces.Place place = option.needAddress ? AMapPlaces.nearest(fix.getLatitude(), fix.getLongitude(), Double.MAX_VALUE) : null;
        if (place != null) {
            location.cityCode = place.cityCode;
            location.street = place.street;
        }
        return location;
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
