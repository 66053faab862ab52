/*
 * A price paired with a currency amount, both whole ints.
 */
package com.calmevan.ngdj.mybean;

public class huiyuanjiageBean {
    private int price;
    private int currenyNum;

    public int getPrice() {
        return price;
    }

    public int getCurrenyNum() {
        return currenyNum;
    }
}
