// Stand-in for Tencent's TUIKit (com.tencent.qcloud.tim.uikit.modules.chat): group chats are not
// part of this stand-in; the manager only exists.
package com.tencent.qcloud.tim.uikit.modules.chat;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }
}
