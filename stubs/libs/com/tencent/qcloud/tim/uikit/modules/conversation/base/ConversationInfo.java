// Stand-in for Tencent's TUIKit (...modules.conversation.base): a row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    private final String id;
    private final String title;
    private final int unRead;
    private final MessageInfo lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        id = conversation.getUserID();
        title = conversation.getShowName();
        unRead = conversation.getUnreadCount();
        lastMessage = new MessageInfo(conversation.getLastMessage());
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUnRead() {
        return unRead;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
