/*
 * Serializable record of one position with its location, requirements, enterprise details and the
 * poster's name and avatar. Equality and hashing rest on id alone, and toString returns
 * positionName, so one bean serves both list de-duplication and popup labels. Setters exist only
 * for id, positionName, status and the collection pair, so callers can change those after loading.
 * Changing id also changes equality, and changing positionName also changes the label.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;
import java.util.Objects;

public class zhiwei_Bean implements Serializable {
    private String id;
    private String positionId;
    private String userId;
    private String positionName;
    private String minSalary;
    private String maxSalary;
    private String provinceName;
    private String cityName;
    /**
     * countryId is a String here, while qiyexinxiBean keeps its countryId as an int.
     */
    private String countryId;
    private String countryName;
    private String address;
    /**
     * latitude and longitude are strings and need parsing before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String experienceId;
    private String experienceName;
    private String explains;
    private String education;
    /**
     * settlementMethod, positionNature and status are ints that read 0 when never set; this class
     * gives their values no meaning.
     */
    private int settlementMethod;
    private int positionNature;
    private String exhibitionTimeId;
    private String timeName;
    private String jobDescription;
    private String audioFrequency;
    private int status;
    private String enterpriseName;
    private String financingStatus;
    private String num;
    private String industry;
    private String introduce;
    private String businessAddress;
    private String corporateStyle;
    private String headImg;
    private String nickName;
    /**
     * collections and collectionsId have independent setters; nothing here keeps the flag and the
     * id in step.
     */
    private boolean collections;
    private String collectionsId;

    public String getId() {
        return id;
    }

    /**
     * Changing id changes equals and hashCode, so a bean already stored in a HashSet, or used as a
     * HashMap key, can no longer be found there after this call.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * Also changes what toString returns, so the popup label follows the new name.
     */
    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getMinSalary() {
        return minSalary;
    }

    public String getMaxSalary() {
        return maxSalary;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public String getExplains() {
        return explains;
    }

    public String getEducation() {
        return education;
    }

    public int getSettlementMethod() {
        return settlementMethod;
    }

    public int getPositionNature() {
        return positionNature;
    }

    public String getExhibitionTimeId() {
        return exhibitionTimeId;
    }

    public String getTimeName() {
        return timeName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public String getAudioFrequency() {
        return audioFrequency;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getFinancingStatus() {
        return financingStatus;
    }

    public String getNum() {
        return num;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getCorporateStyle() {
        return corporateStyle;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isCollections() {
        return collections;
    }

    public void setCollections(boolean collections) {
        this.collections = collections;
    }

    public String getCollectionsId() {
        return collectionsId;
    }

    public void setCollectionsId(String collectionsId) {
        this.collectionsId = collectionsId;
    }

    // list screens de-duplicate pages with contains()
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof zhiwei_Bean)) return false;
        zhiwei_Bean b = (zhiwei_Bean) o;
        // Only id is compared: two beans with the same id are equal even if every other field
        // differs, and two with null ids are equal.
        return Objects.equals(id, b.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to agree with equals; a null id hashes to 31.
        return Objects.hash(id);
    }

    // label shown in popup lists
    @Override
    public String toString() {
        // Returns positionName as is, which is null when it was never set or was set to null.
        return positionName;
    }
}
