/*
 * Profile summary: identity, phone, counts of interviews, collections and resumes, a currency
 * total, certification fields and a member flag. It is Serializable, so it can be passed whole in
 * an Intent extra.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

public class myinfoBean implements Serializable {
    private String userId;
    private String userName;
    private String headImg;
    private String phone;
    private int countInterview;
    private int countCollections;
    private int countResume;
    private int allCurrency;
    private int isCertified;
    private String isCertifiedsr;
    private String authenticationTypeSr;
    private boolean member;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }

    public int getCountInterview() {
        return countInterview;
    }

    public int getCountCollections() {
        return countCollections;
    }

    public int getCountResume() {
        return countResume;
    }

    public int getAllCurrency() {
        return allCurrency;
    }

    public int getIsCertified() {
        return isCertified;
    }

    /**
     * Returns the String field isCertifiedsr despite the is-prefix; the int certification code
     * comes from getIsCertified.
     */
    public String isCertifiedsr() {
        return isCertifiedsr;
    }

    public String getauthenticationTypeSr() {
        return authenticationTypeSr;
    }

    public boolean isMember() {
        return member;
    }
}
