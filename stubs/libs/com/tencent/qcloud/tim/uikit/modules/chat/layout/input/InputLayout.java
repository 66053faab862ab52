// Stand-in for Tencent's TUIKit (...chat.layout.input): a text field and a send button; audio
// and video call buttons, once enabled, only say that calls are not available in this build.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final Button audioCall = button("语音");
    private final Button videoCall = button("视频");
    private final EditText input;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        audioCall.setVisibility(GONE);
        videoCall.setVisibility(GONE);
        audioCall.setOnClickListener(v -> Toast.makeText(context, "此版本不支持语音通话", Toast.LENGTH_SHORT).show());
        videoCall.setOnClickListener(v -> Toast.makeText(context, "此版本不支持视频通话", Toast.LENGTH_SHORT).show());
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        button("发送").setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text.trim()) && messageHandler != null) {
                messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                input.setText("");
            }
        });
    }

    private Button button(String label) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        addView(button);
        return button;
    }

    /**
     * TUIKit adds call entries to the input's more panel for these, where here they only reveal
     * the buttons.
     */
    public void enableAudioCall() {
        audioCall.setVisibility(VISIBLE);
    }

    public void enableVideoCall() {
        videoCall.setVisibility(VISIBLE);
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
