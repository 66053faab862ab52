/*
 * Read-only pair of an int total and an xiaoxi_bean list; with no setters here, data stays null
 * until filled from outside.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class xiaoxi_list_Bean {
    private int total;
    private List<xiaoxi_bean> data;

    public int getTotal() {
        return total;
    }

    public List<xiaoxi_bean> getData() {
        return data;
    }
}
