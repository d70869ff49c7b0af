/*
 * Stand-in for AMap's place search (com.amap.api.services.poisearch), which needs AMap's server:
 * it searches the places a test or a try gives standin.AMapPlaces. A place matches when its title
 * or address holds the keyword (an empty keyword matches all), its city code, district code or city
 * name is the query's city (an empty city is the whole country), and, with a bound, it lies within
 * the bound's radius (nearest first). Pages count from 0. The listener gets the page on the main
 * thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import standin.AMapPlaces;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<AMapPlaces.Place> found = AMapPlaces.search(query.query, query.city,
                bound == null ? null : bound.center, bound == null ? 0 : bound.radius);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i < found.size() && page.size() < query.pageSize; i++) {
            page.add(found.get(i).poiItem());
        }
        final PoiResult result = new PoiResult(query, page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
