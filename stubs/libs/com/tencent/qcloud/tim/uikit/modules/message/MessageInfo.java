// Stand-in for Tencent's TUIKit (com.tencent.qcloud.tim.uikit.modules.message): a message as the
// chat and conversation views show it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    // The text shown for the message in lists.
    public String getExtra() {
        return timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? timMessage.getTextElem().getText() : "[自定义消息]";
    }
}
