/*
 * Result of a phone check: a pass flag and the phone number it concerns.
 */
package com.calmevan.ngdj.mybean;

public class checkphone {
    private boolean checkPhone;
    private String phone;

    public boolean isCheckPhone() {
        return checkPhone;
    }

    public String getPhone() {
        return phone;
    }
}
