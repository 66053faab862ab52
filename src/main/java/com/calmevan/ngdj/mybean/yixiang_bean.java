/*
 * Read-only record with an id, a positionId and display strings; it has no equals, so comparisons
 * fall back to object identity.
 */
package com.calmevan.ngdj.mybean;

public class yixiang_bean {
    private String id;
    private String positionId;
    private String posttionName;
    private String workingCityName;
    /**
     * minSalary and maxSalary are strings, so any range check or number formatting happens
     * outside.
     */
    private String minSalary;
    private String maxSalary;

    public String getId() {
        return id;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPosttionName() {
        return posttionName;
    }

    public String getWorkingCityName() {
        return workingCityName;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }
}
