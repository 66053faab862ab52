/*
 * Read-only work-history entry used as the element type of renyuanXiangxiBean's emExperienceList;
 * fromTime and toTime are plain strings, so no date format or order is checked.
 */
package com.calmevan.ngdj.mybean;

public class renyuanJianliBean {
    private String corporateName;
    private String fromTime;
    private String toTime;
    private String description;

    public String getCorporateName() {
        return corporateName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getDescription() {
        return description;
    }
}
