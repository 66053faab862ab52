/*
 * One category with three rights texts and its price lines. Unlike caiyiBean's comment list,
 * priceList has no empty default and can be null.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class huiyuanquanyiBean {
    private String category;
    private String rightsReleases;
    private String rightsActive;
    private String rightsSee;
    private List<huiyuanquanyi_priceBean> priceList;

    public String getCategory() {
        return category;
    }

    public String getRightsReleases() {
        return rightsReleases;
    }

    public String getRightsActive() {
        return rightsActive;
    }

    public String getRightsSee() {
        return rightsSee;
    }

    public List<huiyuanquanyi_priceBean> getPriceList() {
        return priceList;
    }
}
