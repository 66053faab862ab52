/*
 * Detail record of one person, including a list of renyuanJianliBean entries; the collection flag
 * and collectionId have setters so they can change after loading, and every other field is
 * read-only.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class renyuanXiangxiBean {
    private String id;
    private String userId;
    private String userName;
    private String headImg;
    private String age;
    private String experience;
    /**
     * dalary is a single string, unlike the min/max pair in renyuanBean.
     */
    private String dalary;
    private String positionId;
    private String positionName;
    private String introduction;
    private String address;
    private String workCityName;
    private String audioFrequency;
    /**
     * collection and collectionId have independent setters; nothing here keeps them consistent, so
     * a caller that changes one must update the other itself.
     */
    private boolean collection;
    private String collectionId;
    /**
     * Returned as stored and may be null, unlike wodejianliBean, whose getter replaces a null list
     * with an empty one.
     */
    private List<renyuanJianliBean> emExperienceList;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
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

    public String getWorkCityName() {
        return workCityName;
    }

    public String getAudioFrequency() {
        return audioFrequency;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public List<renyuanJianliBean> getEmExperienceList() {
        return emExperienceList;
    }
}
