/*
 * One page of interview entries together with a total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class daimianshi_list_Bean {
    private int total;
    private List<daimianshiBean> data;

    public int getTotal() {
        return total;
    }

    public List<daimianshiBean> getData() {
        return data;
    }
}
