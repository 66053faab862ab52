// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.geocode): a point to describe.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    // android.location.Geocoder has no search radius; the nearest address is used.
    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
