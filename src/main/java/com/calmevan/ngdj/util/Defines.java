package com.calmevan.ngdj.util;

import android.Manifest;

public class Defines {
    /** Intent extra holding the LocationPoi picked in Location_Search. */
    public static final String INTENT_CHECKED_LOCATION_POI = "intent_checked_location_poi";

    /** Storage plus location, asked for together by MainActivity before locating. */
    public static final String[] PERMISSION_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Video and audio calls in chat. */
    public static final String[] Video = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
}
