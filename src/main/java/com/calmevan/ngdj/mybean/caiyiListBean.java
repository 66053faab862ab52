/*
 * One page of video posts together with a total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class caiyiListBean {
    private int total;
    private List<caiyiBean> data;

    public int getTotal() {
        return total;
    }

    public List<caiyiBean> getData() {
        return data;
    }
}
