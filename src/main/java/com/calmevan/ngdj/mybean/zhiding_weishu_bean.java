/*
 * Read-only option with an id, a digit string and two int amounts, labelled by its digit.
 */
package com.calmevan.ngdj.mybean;

public class zhiding_weishu_bean {
    private String id;
    private String digit;
    private int price;
    private int currenyNum;

    public String getId() {
        return id;
    }

    public String getDigit() {
        return digit;
    }

    public int getPrice() {
        return price;
    }

    public int getCurrenyNum() {
        return currenyNum;
    }

    // label shown in popup lists
    @Override
    public String toString() {
        // Returns digit unchanged, so the label is null when digit was never set; digit stays a
        // string and is not parsed.
        return digit;
    }
}
