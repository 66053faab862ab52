package com.calmevan.ngdj.mybean;

public class xuanzeBeanList {
    private String id;
    private String num;
    private String industry;

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getIndustry() {
        return industry;
    }

    // label shown in popup lists: num in the head-count list, industry in the industry list
    @Override
    public String toString() {
        return num != null ? num : industry;
    }
}
