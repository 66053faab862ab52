/*
 * Read-only pair of an int total and a shoucang_bean list; with no setters here, data stays null
 * until filled from outside.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class shoucang_list_bean {
    private int total;
    private List<shoucang_bean> data;

    public int getTotal() {
        return total;
    }

    public List<shoucang_bean> getData() {
        return data;
    }
}
