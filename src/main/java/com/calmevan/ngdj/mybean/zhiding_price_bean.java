/*
 * Read-only pair of int price and currenyNum, both 0 when never set.
 */
package com.calmevan.ngdj.mybean;

public class zhiding_price_bean {
    private int price;
    private int currenyNum;

    public int getPrice() {
        return price;
    }

    public int getCurrenyNum() {
        return currenyNum;
    }
}
