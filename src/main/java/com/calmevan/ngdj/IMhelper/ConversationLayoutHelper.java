/*
 * Sets the text sizes, avatar corner radius and unread-dot flag of the list inside a given
 * conversation layout; call it once the layout exists, because it reads the list from it.
 */
package com.calmevan.ngdj.IMhelper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 对 {@link ConversationLayout} 一些公共属性自定义
 */
public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(5);
        listLayout.disableItemUnreadDot(false);
    }
}
