/*
 * Read-only summary of one person whose values are all strings and whose equality and hash are
 * keyed on userId.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class renyuanBean {
    private String userId;
    private String userName;
    private String headImg;
    private String experience;
    private String posttionName;
    /**
     * minSalary and maxSalary are strings; nothing here checks that either is numeric or that min
     * is below max.
     */
    private String minSalary;
    private String maxSalary;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getExperience() {
        return experience;
    }

    public String getPosttionName() {
        return posttionName;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof renyuanBean)) return false;
        renyuanBean b = (renyuanBean) o;
        // Only userId counts: two beans with the same userId are equal whatever their names or
        // salaries, and two with a null userId are equal as well.
        return Objects.equals(userId, b.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans share a hash; a null
        // userId hashes to 31, because Objects.hash wraps it in a one-element array.
        return Objects.hash(userId);
    }
}
