/*
 * One page of changbimingxi_bean entries together with a total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class changbimingxi_list_bean {
    private int total;
    private List<changbimingxi_bean> data;

    public int getTotal() {
        return total;
    }

    public List<changbimingxi_bean> getData() {
        return data;
    }
}
