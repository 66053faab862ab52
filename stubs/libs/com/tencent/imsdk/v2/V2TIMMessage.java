// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a one-to-one message in the in-process
// store of V2TIMManager. Sender, peer, time and order are set when it is sent.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.UUID;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final String msgID = UUID.randomUUID().toString();
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String sender;
    String userID;
    long timestamp;
    long seq;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    // The receiver the message was sent to.
    public String getUserID() {
        return userID;
    }

    // Seconds since 1970.
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return TextUtils.equals(sender, V2TIMManager.getInstance().getLoginUser());
    }
}
