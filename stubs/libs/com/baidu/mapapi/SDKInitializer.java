// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map service or key check. initialize
// keeps the application context and one android.location.Geocoder that the location and search
// stand-ins share (under Robolectric, tests feed it with shadowOf(SDKInitializer.getGeocoder())).
package com.baidu.mapapi;

import android.content.Context;
import android.location.Geocoder;

import java.util.Locale;

public class SDKInitializer {
    private static Context context;
    private static Geocoder geocoder;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
        geocoder = new Geocoder(SDKInitializer.context, Locale.CHINA);
    }

    public static Context getContext() {
        return context;
    }

    public static Geocoder getGeocoder() {
        return geocoder;
    }
}
