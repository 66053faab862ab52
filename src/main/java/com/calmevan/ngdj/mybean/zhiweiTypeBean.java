/*
 * Holds an id and a typeName label; only typeName has a setter, so the label can be replaced while
 * the id stays fixed.
 */
package com.calmevan.ngdj.mybean;

public class zhiweiTypeBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
