/*
 * Read-only resume record whose experience list is never returned as null. Its entries are
 * wodejianli_jingyan_Bean objects, which are mutable and Serializable, so a single entry can be
 * edited or handed on without touching the other fields here.
 */
package com.calmevan.ngdj.mybean;

import java.util.ArrayList;
import java.util.List;

/**
 * The job seeker's own resume (jianlixiangxi).
 */
public class wodejianliBean {
    private String id;
    private String age;
    private String experience;
    /**
     * dalary is a single string; no parsing happens here.
     */
    private String dalary;
    private String positionId;
    private String positionName;
    private String introduction;
    private String address;
    private List<wodejianli_jingyan_Bean> emExperienceList;

    public String getId() {
        return id;
    }

    public String getAge() {
        return age;
    }

    public String getExperience() {
        return experience;
    }

    public String getDalary() {
        return dalary;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAddress() {
        return address;
    }

    // never null: the resume screen iterates it
    public List<wodejianli_jingyan_Bean> getEmExperienceList() {
        // When the field is null, a new empty list is built on every call, so items added to it
        // are lost and two calls return different objects; a stored list is returned as is and
        // shared.
        return emExperienceList == null ? new ArrayList<>() : emExperienceList;
    }
}
