// Stand-in for Tencent's TUIKit (com.tencent.qcloud.tim.uikit.modules.message): builds messages.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getInstance().createTextMessage(text));
    }

    // The data is the JSON's bytes in the platform charset, as the chat screen decodes them.
    public static MessageInfo buildCustomMessage(String data) {
        return new MessageInfo(V2TIMManager.getInstance().createCustomMessage(data.getBytes()));
    }
}
