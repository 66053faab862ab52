package com.calmevan.ngdj.mybean;

/**
 * EventBus event between the video screens: 1 comment count, 2 like toggled (feed), 3 like toggled
 * (own videos).
 */
public class eventBean {
    private int type;
    private Object obj;
    private int num;

    public eventBean(int type, Object obj, int num) {
        this.type = type;
        this.obj = obj;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public Object getObj() {
        return obj;
    }

    public int getNum() {
        return num;
    }
}
