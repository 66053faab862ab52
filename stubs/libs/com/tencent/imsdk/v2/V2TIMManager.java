// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): no IM server; one in-process store for
// every user who logs in (the last login is the current user). A message sent by the current user
// goes into the sender's conversation and, unread, into the receiver's. Calls that answer through
// a callback do their work on the main thread. Listeners hear of every change to the store.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    // owner userID -> (peer userID -> conversation)
    private final Map<String, Map<String, V2TIMConversation>> store = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private String loginUser;
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * userSig is ignored here and any non-empty userID succeeds, where the SDK has its server
     * verify the signature.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(userID)) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            loginUser = userID;
            changed();
            callback.onSuccess();
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = createTextMessage(text);
        sendMessage(message, userID, callback);
        return message.getMsgID();
    }

    /**
     * In the SDK, sending sits on the message manager, takes more arguments and reports progress,
     * and delivery goes through its server; here it only writes into the local conversations of
     * both users.
     */
    public void sendMessage(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        post(() -> {
            if (loginUser == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(userID)) {
                callback.onError(ERR_INVALID_PARAMETERS, "receiver is empty");
                return;
            }
            message.sender = loginUser;
            message.userID = userID;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.seq = ++seq;
            conversation(loginUser, userID).messages.add(message);
            if (!userID.equals(loginUser)) {
                V2TIMConversation incoming = conversation(userID, loginUser);
                incoming.messages.add(message);
                incoming.unreadCount++;
            }
            changed();
            callback.onSuccess(message);
        });
    }

    // The current user's conversations that hold messages, newest first.
    public List<V2TIMConversation> getConversationList() {
        // Synchronous and unpaged here, where the SDK's version sits on the conversation manager
        // and answers page by page through a callback.
        List<V2TIMConversation> list = new ArrayList<>();
        if (loginUser != null) {
            for (V2TIMConversation c : conversations(loginUser).values()) {
                if (!c.messages.isEmpty()) {
                    list.add(c);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        return list;
    }

    // Opens the current user's conversation with userID (null before login): names it when a name
    // is given and marks it read.
    public V2TIMConversation openConversation(String userID, String showName) {
        if (loginUser == null) {
            return null;
        }
        V2TIMConversation c = conversation(loginUser, userID);
        if (!TextUtils.isEmpty(showName)) {
            c.showName = showName;
        }
        if (c.unreadCount > 0) {
            c.unreadCount = 0;
            changed();
        }
        return c;
    }

    public void deleteConversation(String userID) {
        if (loginUser != null && conversations(loginUser).remove(userID) != null) {
            changed();
        }
    }

    public int getTotalUnreadMessageCount() {
        int total = 0;
        if (loginUser != null) {
            for (V2TIMConversation c : conversations(loginUser).values()) {
                total += c.unreadCount;
            }
        }
        return total;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private Map<String, V2TIMConversation> conversations(String owner) {
        Map<String, V2TIMConversation> map = store.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(owner, map);
        }
        return map;
    }

    private V2TIMConversation conversation(String owner, String peer) {
        Map<String, V2TIMConversation> map = conversations(owner);
        V2TIMConversation c = map.get(peer);
        if (c == null) {
            c = new V2TIMConversation(peer);
            map.put(peer, c);
        }
        return c;
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
