/*
 * Read-only record that links an id to a userId and a positionId plus display strings; equality
 * and hash use id alone.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class shoucang_bean {
    private String id;
    private String userId;
    /**
     * positionId and userId are both kept, but neither takes part in equality.
     */
    private String positionId;
    private String userName;
    private String enterpriseName;
    private String headImg;
    private String positionName;
    private String experiencesValue;
    private String salaryRequirements;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getExperiencesValue() {
        return experiencesValue;
    }

    public String getSalaryRequirements() {
        return salaryRequirements;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof shoucang_bean)) return false;
        shoucang_bean b = (shoucang_bean) o;
        // Two beans with the same id are equal even if userId or positionId differ; two with a
        // null id are equal too.
        return Objects.equals(id, b.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, the same field that equals compares, so equal beans always share a
        // hash.
        return Objects.hash(id);
    }
}
