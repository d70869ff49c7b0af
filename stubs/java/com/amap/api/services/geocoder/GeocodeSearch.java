/*
 * Stand-in for AMap's geocoding (com.amap.api.services.geocoder), which needs AMap's server: it
 * answers from the places a test or a try gives standin.AMapPlaces. A point's address is that of
 * the nearest place within the query's radius; an address's points are those of the places whose
 * full address or title holds it. The listener gets the answer on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

import standin.AMapPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapPlaces.Place place = AMapPlaces.nearest(query.point.getLatitude(), query.point.getLongitude(), query.radius);
        final RegeocodeResult result = new RegeocodeResult(place == null ? null : new RegeocodeAddress(place));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (AMapPlaces.Place place : AMapPlaces.search("", query.city, null, 0)) {
            if (place.fullAddress().contains(query.locationName) || place.title.contains(query.locationName)) {
                addresses.add(new GeocodeAddress(place.poiItem().getLatLonPoint()));
            }
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
