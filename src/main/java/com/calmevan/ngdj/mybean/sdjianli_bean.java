/*
 * Read-only summary record whose fields are all strings and whose equality and hash rest on id
 * alone.
 */
package com.calmevan.ngdj.mybean;

import java.util.Objects;

public class sdjianli_bean {
    private String id;
    private String userId;
    private String userName;
    private String positionName;
    private String provinceName;
    private String cityName;
    /**
     * experiencesValue and salaryRequirements are display strings; nothing here parses them.
     */
    private String experiencesValue;
    private String salaryRequirements;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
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
        if (!(o instanceof sdjianli_bean)) return false;
        sdjianli_bean b = (sdjianli_bean) o;
        // Compares id, not userId: two entries for the same userId with different ids stay
        // distinct, and two with null ids compare equal.
        return Objects.equals(id, b.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id to match equals, so equal beans always produce the same hash.
        return Objects.hash(id);
    }
}
