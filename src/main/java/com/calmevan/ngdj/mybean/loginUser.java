package com.calmevan.ngdj.mybean;

/**
 * The logged-in user, as the Login answer gives it; cached as JSON by cacheUtils.
 */
public class loginUser {
    private String userId;
    private String userSgn;
    private String identificationKey;
    private String token;
    private String phone;
    private String password;

    public String getUserId() {
        return userId;
    }

    public String getUserSgn() {
        return userSgn;
    }

    public String getIdentificationKey() {
        return identificationKey;
    }

    public void setIdentificationKey(String identificationKey) {
        this.identificationKey = identificationKey;
    }

    public String getToken() {
        return token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    // 0 = recruiter, 1 = job seeker; follows the key because switching role only changes the key
    public int usertype() {
        return "Recruiter".equals(identificationKey) ? 0 : 1;
    }
}
