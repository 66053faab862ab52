/*
 * Wraps a list of wodeshipin_Bean with no count field; the list is null until filled from outside.
 */
package com.calmevan.ngdj.mybean;

import java.util.List;

public class wodeshipin_list_Bean {
    private List<wodeshipin_Bean> videoDataList;

    public List<wodeshipin_Bean> getVideoDataList() {
        return videoDataList;
    }
}
