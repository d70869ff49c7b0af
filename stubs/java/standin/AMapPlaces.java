/*
 * Part of the stand-in for AMap's server (location addresses, place search and geocoding), which
 * can't be had here: the places it knows. A test adds them; a try (AppStart) loads them from
 * <answers>/amap-places.json, an array of {"title", "province", "city", "district", "adcode",
 * "citycode", "street", "number", "latitude", "longitude"}.
 */
package standin;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AMapPlaces {
    /** One place: a named spot with its address. */
    public static final class Place {
        public final String title;
        public final String province;
        public final String city;
        public final String district;
        public final String adCode;
        public final String cityCode;
        public final String street;
        public final String number;
        public final double latitude;
        public final double longitude;

        public Place(String title, String province, String city, String district, String adCode, String cityCode,
                     String street, String number, double latitude, double longitude) {
            this.title = title;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.cityCode = cityCode;
            this.street = street;
            this.number = number;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** Province, city, district, street and number, as one text. */
        public String fullAddress() {
            return province + city + district + street + number;
        }

        public PoiItem poiItem() {
            return new PoiItem(title, street + number, new LatLonPoint(latitude, longitude), province, city, district, adCode);
        }
    }

    private static final List<Place> places = new ArrayList<>();

    private AMapPlaces() {
    }

    public static synchronized void add(Place place) {
        places.add(place);
    }

    public static synchronized void clear() {
        places.clear();
    }

    public static void load(File json) throws IOException, JSONException {
        JSONArray array = new JSONArray(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            add(new Place(o.optString("title"), o.optString("province"), o.optString("city"), o.optString("district"),
                    o.optString("adcode"), o.optString("citycode"), o.optString("street"), o.optString("number"),
                    o.getDouble("latitude"), o.getDouble("longitude")));
        }
    }

    /**
     * The places whose title or address holds the keyword and whose city code, district code or
     * city is the city (empty: any), within radius metres of the center when one is given, nearest
     * first.
     */
    public static synchronized List<Place> search(String keyword, String city, final LatLonPoint center, int radius) {
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            boolean named = place.title.contains(keyword) || (place.street + place.number).contains(keyword);
            boolean inCity = city.isEmpty() || city.equals(place.cityCode) || city.equals(place.adCode) || city.equals(place.city);
            boolean near = center == null || distance(center.getLatitude(), center.getLongitude(), place) <= radius;
            if (named && inCity && near) found.add(place);
        }
        if (center != null) {
            found.sort(Comparator.comparingDouble(p -> distance(center.getLatitude(), center.getLongitude(), p)));
        }
        return found;
    }

    /** The nearest place within radius metres, or null. */
    public static synchronized Place nearest(double latitude, double longitude, double radius) {
        Place best = null;
        double bestDistance = 0;
        for (Place place : places) {
            double d = distance(latitude, longitude, place);
            if (best == null ? d <= radius : d < bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Metres between a point and a place, on a sphere of the Earth's mean radius. */
    static double distance(double latitude, double longitude, Place place) {
        double la1 = Math.toRadians(latitude), la2 = Math.toRadians(place.latitude);
        double dLa = la2 - la1, dLo = Math.toRadians(place.longitude - longitude);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
