/*
 * Read-only pair of an int total and a zhiwei_Bean list; with no setters here, data stays null
 * until filled from outside.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class zhiwei_list_Bean {
    private int total;
    private List<zhiwei_Bean> data;

    public int getTotal() {
        return total;
    }

    public List<zhiwei_Bean> getData() {
        return data;
    }
}
