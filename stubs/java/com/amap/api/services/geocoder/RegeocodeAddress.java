/* Stand-in for AMap's geocoding (com.amap.api.services.geocoder): the address of a point. */
package com.amap.api.services.geocoder;

import standin.AMapPlaces;

/**
 * Only these getters; AMap's class also gives township, adcode, roads and POIs.
 */
public class RegeocodeAddress {
    private final AMapPlaces.Place place;

    RegeocodeAddress(AMapPlaces.Place place) {
        this.place = place;
    }

    public String getFormatAddress() {
        return place.fullAddress();
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(place.street, place.number);
    }
}
