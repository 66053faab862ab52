/*
 * A list of liwuBean entries, with no total count.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class liwuListBean {
    private List<liwuBean> data;

    public List<liwuBean> getData() {
        return data;
    }
}
