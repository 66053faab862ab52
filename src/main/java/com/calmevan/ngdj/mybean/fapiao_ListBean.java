/*
 * One page of fapiao_bean records together with a total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class fapiao_ListBean {
    private int total;
    private List<fapiao_bean> data;

    public int getTotal() {
        return total;
    }

    public List<fapiao_bean> getData() {
        return data;
    }
}
