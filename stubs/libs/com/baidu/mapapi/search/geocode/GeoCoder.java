// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode): geocoding through the
// android.location.Geocoder of SDKInitializer (initialize it first) on a background thread,
// answered on the main thread. No address gives RESULT_NOT_FOUND, a failing Geocoder
// NETWORK_ERROR. The adcode comes from the district name via assets/city_data.json
// (provinces -> cityList -> cityList, each {id, name}).
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;

/**
 * Each geocode or reverseGeoCode call starts its own thread and fills a result through lookup,
 * which leaves error at NO_ERROR only when an address is found. The result then goes to answer,
 * which posts it to the main thread and drops it if destroy has cleared the listener. Both calls
 * return true at once, whatever the outcome. Reverse results join all address lines and keep the
 * feature name only when the address lacks it. They take adcode 0 when province, city or district
 * finds no match in the city data. That data is read once under a lock and cached; an unreadable
 * or malformed file caches an empty array, so later codes are 0.
 */
public class GeoCoder {
    private static JSONArray cityData;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        String query = option.address.contains(option.city) ? option.address : option.city + option.address;
        new Thread(() -> {
            GeoCodeResult result = new GeoCodeResult();
            Address found = lookup(result, () -> byName(query));
            if (found != null) {
                result.location = new LatLng(found.getLatitude(), found.getLongitude());
            }
            answer(result);
        }).start();
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng point = option.location;
        new Thread(() -> {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            Address found = lookup(result, () -> SDKInitializer.getGeocoder().getFromLocation(point.latitude, point.longitude, 1));
            if (found != null) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                    line.append(found.getAddressLine(i));
                }
                result.address = line.toString();
                String feature = found.getFeatureName();
                result.sematicDescription = feature == null || result.address.contains(feature) ? "" : feature;
                result.addressDetail.province = orEmpty(found.getAdminArea());
                result.addressDetail.city = orEmpty(found.getLocality() != null ? found.getLocality() : found.getSubAdminArea());
                result.addressDetail.district = orEmpty(found.getSubLocality());
                result.adcode = adcode(result.addressDetail);
            }
            answer(result);
        }).start();
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private interface Query {
        List<Address> run() throws IOException;
    }

    // Returns the first address, or null with the error set on the result.
    private static Address lookup(SearchResult result, Query query) {
        try {
            List<Address> found = Geocoder.isPresent() ? query.run() : null;
            if (found != null && !found.isEmpty()) {
                return found.get(0);
            }
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } catch (IOException e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        return null;
    }

    // From API 33 the blocking name lookup is replaced by one with a listener.
    private static List<Address> byName(String query) throws IOException {
        Geocoder geocoder = SDKInitializer.getGeocoder();
        if (Build.VERSION.SDK_INT < 33) {
            return geocoder.getFromLocationName(query, 1);
        }
        List<Address> found = new ArrayList<>();
        String[] error = {null};
        CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(query, 1, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                found.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String message) {
                error[0] = String.valueOf(message);
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (error[0] != null) {
            throw new IOException(error[0]);
        }
        return found;
    }

    private void answer(SearchResult result) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (result instanceof GeoCodeResult) {
                listener.onGetGeoCodeResult((GeoCodeResult) result);
            } else {
                listener.onGetReverseGeoCodeResult((ReverseGeoCodeResult) result);
            }
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int adcode(ReverseGeoCodeResult.AddressComponent place) {
        JSONArray provinces = cityData(SDKInitializer.getContext());
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.optJSONObject(i);
            if (province == null || !sameName(province.optString("name"), place.province)) {
                continue;
            }
            JSONArray cities = province.optJSONArray("cityList");
            for (int j = 0; cities != null && j < cities.length(); j++) {
                JSONObject city = cities.optJSONObject(j);
                if (city == null || !sameName(city.optString("name"), place.city)) {
                    continue;
                }
                JSONArray districts = city.optJSONArray("cityList");
                for (int k = 0; districts != null && k < districts.length(); k++) {
                    JSONObject district = districts.optJSONObject(k);
                    if (district != null && sameName(district.optString("name"), place.district)) {
                        return district.optInt("id");
                    }
                }
            }
        }
        return 0;
    }

    // "北京" and "北京市" name the same place.
    private static boolean sameName(String a, String b) {
        return !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    private static synchronized JSONArray cityData(Context context) {
        if (cityData == null) {
            try (InputStream in = context.getAssets().open("city_data.json")) {
                cityData = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException | NoSuchElementException e) {
                cityData = new JSONArray();
            }
        }
        return cityData;
    }
}
