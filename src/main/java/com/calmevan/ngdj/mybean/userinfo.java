/*
 * Read-only headImg and nickName strings plus an int giveNum that reads 0 when never set.
 */
package com.calmevan.ngdj.mybean;

public class userinfo {
    private String headImg;
    private String nickName;
    private int giveNum;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public int getGiveNum() {
        return giveNum;
    }
}
