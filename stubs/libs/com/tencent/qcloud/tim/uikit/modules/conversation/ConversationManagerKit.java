// Stand-in for Tencent's TUIKit (...modules.conversation): tells watchers the current user's
// total unread count from the V2TIMManager store whenever it changes (and once when added).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static ConversationManagerKit instance;
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private int unreadTotal = V2TIMManager.getInstance().getTotalUnreadMessageCount();

    public static ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
            V2TIMManager.getInstance().addListener(instance::update);
        }
        return instance;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
            watcher.updateUnread(unreadTotal);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    private void update() {
        int total = V2TIMManager.getInstance().getTotalUnreadMessageCount();
        if (total != unreadTotal) {
            unreadTotal = total;
            for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
                watcher.updateUnread(total);
            }
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
