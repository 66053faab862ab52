/*
 * Holds one read-only descriptions string, which is null until set from outside.
 */
package com.calmevan.ngdj.mybean;

public class tuijianzhidingBean {
    private String descriptions;

    public String getDescriptions() {
        return descriptions;
    }
}
