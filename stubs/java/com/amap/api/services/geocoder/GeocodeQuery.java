/* Stand-in for AMap's geocoding (com.amap.api.services.geocoder): an address to find, in a city (empty: anywhere). */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName == null ? "" : locationName;
        this.city = city == null ? "" : city;
    }
}
