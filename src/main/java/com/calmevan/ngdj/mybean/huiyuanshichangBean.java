/*
 * An id plus a timeName label; toString yields the label, which is null if it was never set.
 */
package com.calmevan.ngdj.mybean;

public class huiyuanshichangBean {
    private String id;
    private String timeName;

    public String getId() {
        return id;
    }

    // label shown in popup lists
    @Override
    public String toString() {
        return timeName;
    }
}
