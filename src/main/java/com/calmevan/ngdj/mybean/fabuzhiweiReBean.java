/*
 * Holds an id and the notPayResult flag, both read-only.
 */
package com.calmevan.ngdj.mybean;

public class fabuzhiweiReBean {
    private String id;
    private boolean notPayResult;

    public String getId() {
        return id;
    }

    public boolean isNotPayResult() {
        return notPayResult;
    }
}
