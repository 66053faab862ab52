/*
 * Read-only option with an id, a price and a currenyNum, whose toString builds its label from
 * timeName.
 */
package com.calmevan.ngdj.mybean;

public class zanshishijianBean {
    private String id;
    private String timeName;
    private int price;
    private int currenyNum;

    public String getId() {
        return id;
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
        // Appends the fixed suffix to timeName: "7" gives "7天", and an unset timeName gives
        // "null天", because string concatenation turns null into "null".
        return timeName + "天";
    }
}
