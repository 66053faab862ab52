/*
 * An id and an explains text, both settable. toString returns explains as it stands, so it is null
 * until set.
 */
package com.calmevan.ngdj.mybean;

public class jingyanxuanzeBean {
    private String id;
    private String explains;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExplains() {
        return explains;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    // label shown in popup lists
    @Override
    public String toString() {
        return explains;
    }
}
