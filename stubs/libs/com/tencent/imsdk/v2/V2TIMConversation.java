// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one user's conversation with another.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    private final String userID;
    String showName;
    int unreadCount;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String userID) {
        this.userID = userID;
        showName = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    // Oldest first.
    public List<V2TIMMessage> getMessages() {
        // The SDK's conversation has no such method and holds no message history; history there
        // comes from the message manager.
        return new ArrayList<>(messages);
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
