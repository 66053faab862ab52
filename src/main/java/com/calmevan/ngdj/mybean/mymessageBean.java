package com.calmevan.ngdj.mybean;

import com.google.gson.Gson;

/**
 * The chat card sent as a Tencent IM custom message (its Gson JSON is the payload).
 * type: 1 resume sent, 2 interview invite, 3 invite accepted, 4 invite refused, 5 position notice.
 */
public class mymessageBean {
    private int type;
    private String pId;
    private String positionId;
    private String content;

    // json is the server's answer (a JSON object such as {"pId":"12"}), or null/"" for a bare card
    public mymessageBean(int type, String json) {
        mymessageBean b = new Gson().fromJson(json, mymessageBean.class);
        if (b != null) {
            pId = b.pId;
            positionId = b.positionId;
            content = b.content;
        }
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getpId() {
        return pId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getContent() {
        return content;
    }
}
