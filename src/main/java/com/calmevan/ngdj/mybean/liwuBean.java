/*
 * An id with a giftCurrency amount, held as an int.
 */
package com.calmevan.ngdj.mybean;

public class liwuBean {
    private String id;
    private int giftCurrency;

    public String getId() {
        return id;
    }

    public int getGiftCurrency() {
        return giftCurrency;
    }
}
