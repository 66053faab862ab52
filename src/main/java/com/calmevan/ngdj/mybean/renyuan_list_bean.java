/*
 * Read-only pair of an int total and a renyuanBean list; with no setters here, data stays null
 * until filled from outside.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class renyuan_list_bean {
    private int total;
    private List<renyuanBean> data;

    public int getTotal() {
        return total;
    }

    public List<renyuanBean> getData() {
        return data;
    }
}
