/*
 * Serializable option with an id, a positionName and read-only int price and currenyNum; id and
 * positionName have setters, so a caller can build or relabel one without loading it.
 */
package com.calmevan.ngdj.mybean;

import java.io.Serializable;

public class zhiwei_chaxun_bean implements Serializable {
    private String id;
    private String positionName;
    /**
     * price and currenyNum have no setters and read 0 unless filled from outside.
     */
    private int price;
    private int currenyNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getPrice() {
        return price;
    }

    public int getCurrenyNum() {
        return currenyNum;
    }
}
