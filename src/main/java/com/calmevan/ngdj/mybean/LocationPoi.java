/*
 * Holds a chosen place. The name, address and coordinates are set at construction, and the
 * province, city, district and adcode are filled in afterwards by setters. Coordinates are kept as
 * strings. The province and city codes are derived from adcode by integer division, which zeroes
 * its lower digits.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

/**
 * A picked place; handed back by Location_Search as a Serializable extra.
 */
public class LocationPoi implements Serializable {
    private String poiName;
    private String poiAddress;
    private String poiLatitude;
    private String poiLongitude;
    private String poiProvince;
    private String poiCity;
    private String district;
    private int adcode;

    public LocationPoi(String poiName, String poiAddress, String poiLatitude, String poiLongitude) {
        this.poiName = poiName;
        this.poiAddress = poiAddress;
        this.poiLatitude = poiLatitude;
        this.poiLongitude = poiLongitude;
    }

    public String getPoiAddress() {
        return poiAddress;
    }

    public String getPoiLatitude() {
        return poiLatitude;
    }

    public String getPoiLongitude() {
        return poiLongitude;
    }

    public String getPoiProvince() {
        return poiProvince;
    }

    public void setPoiProvince(String poiProvince) {
        this.poiProvince = poiProvince;
    }

    public String getPoiCity() {
        return poiCity;
    }

    public void setPoiCity(String poiCity) {
        this.poiCity = poiCity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    // adcode is the 6-digit district code: 420106 -> province 420000, city 420100
    public int getProvinceCode() {
        // Integer division drops the last four digits before multiplying back, so an adcode left
        // at 0 gives 0.
        return adcode / 10000 * 10000;
    }

    public int getCityCode() {
        // Same rounding at two digits; a province-level code such as 420000 returns itself.
        return adcode / 100 * 100;
    }
}
