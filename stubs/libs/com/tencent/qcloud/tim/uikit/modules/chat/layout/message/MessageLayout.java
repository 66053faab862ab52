// Stand-in for Tencent's TUIKit (...chat.layout.message): the messages of a chat, oldest first,
// own ones on the right. Text messages show their text; custom ones are drawn by the screen's
// IOnCustomMessageDrawListener into the bubble. Avatar click and bubble long press go to the
// OnItemClickListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> items = new ArrayList<>();
    private IOnCustomMessageDrawListener drawListener;
    private OnItemClickListener itemClickListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        drawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * TUIKit's message layout has no such method, since its chat provider feeds the list page by
     * page; here the whole list is replaced each time.
     */
    public void setMessages(List<V2TIMMessage> messages) {
        items.clear();
        for (V2TIMMessage message : messages) {
            items.add(new MessageInfo(message));
        }
        getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) {
            scrollToPosition(items.size() - 1);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private class Holder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final TextView avatar;
        final FrameLayout bubble;

        Holder(LinearLayout row, TextView avatar, FrameLayout bubble) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.bubble = bubble;
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.addView(view);
        }
    }

    private class MessageAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(8), dp(6), dp(8), dp(6));
            TextView avatar = new TextView(context);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            avatar.setBackgroundColor(Color.rgb(0x5B, 0x8D, 0xD6));
            FrameLayout bubble = new FrameLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(8), 0, dp(8), 0);
            bubble.setLayoutParams(lp);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            return new Holder(row, avatar, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessageInfo info = items.get(position);
            V2TIMMessage message = info.getTimMessage();
            holder.row.removeAllViews();
            holder.bubble.removeAllViews();
            String sender = message.getSender() == null ? "" : message.getSender();
            // The avatar here is the sender's first character on a colored square, where TUIKit
            // shows the user's face image.
            holder.avatar.setText(sender.isEmpty() ? "" : sender.substring(0, 1));
            if (info.isSelf()) {
                holder.row.setGravity(Gravity.END);
                holder.row.addView(holder.bubble);
                holder.row.addView(holder.avatar);
                holder.bubble.setBackgroundColor(Color.rgb(0xC8, 0xF0, 0xB0));
            } else {
                holder.row.setGravity(Gravity.START);
                holder.row.addView(holder.avatar);
                holder.row.addView(holder.bubble);
                holder.bubble.setBackgroundColor(Color.WHITE);
            }
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && drawListener != null) {
                drawListener.onDraw(holder, info);
            } else {
                TextView text = new TextView(holder.bubble.getContext());
                text.setTextColor(Color.BLACK);
                text.setText(info.getExtra());
                holder.bubble.addView(text);
            }
            holder.avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.bubble.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
