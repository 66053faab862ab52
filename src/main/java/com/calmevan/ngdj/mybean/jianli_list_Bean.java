/*
 * One page of sdjianli_bean records together with a total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class jianli_list_Bean {
    private int total;
    private List<sdjianli_bean> data;

    public int getTotal() {
        return total;
    }

    public List<sdjianli_bean> getData() {
        return data;
    }
}
