/*
 * Read-only record of one enterprise: strings for name, address, location and region, an int
 * countryId and a list of style strings, exposed through getters only with no logic.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class qiyexinxiBean {
    private String enterpriseName;
    private String num;
    private String peopleNumId;
    private String industry;
    private String industryValue;
    private String introduce;
    private String businessAddress;
    /**
     * Latitude and longitude are kept as strings, so a caller must parse them before any numeric
     * use, and Double.parseDouble throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String provinceName;
    private String cityName;
    private String countryName;
    /**
     * countryId is an int, so an absent value reads as 0 rather than null; zhiwei_Bean keeps its
     * countryId as a String.
     */
    private int countryId;
    /**
     * May be null when no list was set; the getter returns this reference, so changes to the
     * returned list change this bean.
     */
    private List<String> corporateStyles;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getNum() {
        return num;
    }

    public String getPeopleNumId() {
        return peopleNumId;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryValue() {
        return industryValue;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public List<String> getCorporateStyles() {
        return corporateStyles;
    }
}
