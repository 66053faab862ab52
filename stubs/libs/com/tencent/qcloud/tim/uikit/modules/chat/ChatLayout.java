// Stand-in for Tencent's TUIKit (...modules.chat): a one-to-one chat on the in-process store of
// the V2TIMManager stand-in: title bar, message list, input. setChatInfo opens the current user's
// conversation with the partner and marks it read; the list follows the store while attached.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Collections;

public class ChatLayout extends LinearLayout {
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final Runnable refresher = this::refresh;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(17);
        titleBar.setTextColor(Color.BLACK);
        titleBar.setPadding(0, 24, 0, 24);
        messageLayout = new MessageLayout(context);
        messageLayout.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Connects the input to sending.
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getChatName());
        refresh();
    }

    /**
     * A plain TextView here, where TUIKit hands back its own title bar layout with back and menu
     * buttons.
     */
    public View getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    // A failed message is not kept by the store, so a retry is sent like a new one.
    public void sendMessage(MessageInfo msg, boolean retry) {
        V2TIMManager.getInstance().sendMessage(msg.getTimMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
            }

            @Override
            public void onError(int code, String desc) {
                // The message just disappears here, with a toast, where TUIKit keeps a failed
                // message in the list and marks it as failed.
                Toast.makeText(getContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void refresh() {
        if (chatInfo == null) {
            return;
        }
        V2TIMConversation c = V2TIMManager.getInstance().openConversation(chatInfo.getId(), chatInfo.getChatName());
        messageLayout.setMessages(c == null ? Collections.emptyList() : c.getMessages());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addListener(refresher);
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeListener(refresher);
        super.onDetachedFromWindow();
    }
}
