package com.calmevan.ngdj.util;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * true when location is switched on (GPS or network provider).
     */
    public static boolean isOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
