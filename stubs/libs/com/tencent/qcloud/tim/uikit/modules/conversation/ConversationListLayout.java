// Stand-in for Tencent's TUIKit (...modules.conversation): the current user's conversations from
// the V2TIMManager store, newest first: avatar, title, last message, time and unread count. It
// follows the store while attached.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> items = new ArrayList<>();
    private final Runnable refresher = this::loadConversation;
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private int avatarRadius;
    private boolean unreadDotDisabled;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void loadConversation() {
        items.clear();
        for (V2TIMConversation c : V2TIMManager.getInstance().getConversationList()) {
            items.add(new ConversationInfo(c));
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addListener(refresher);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeListener(refresher);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private static class Holder extends ViewHolder {
        final TextView avatar, title, message, date, unread;

        Holder(View row, TextView avatar, TextView title, TextView message, TextView date, TextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.message = message;
            this.date = date;
            this.unread = unread;
        }
    }

    private class ConversationAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));
            TextView avatar = text(context, Color.WHITE);
            avatar.setGravity(Gravity.CENTER);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(dp(12), 0, dp(12), 0);
            TextView title = text(context, Color.BLACK);
            TextView message = text(context, Color.GRAY);
            message.setSingleLine(true);
            middle.addView(title);
            middle.addView(message);
            row.addView(middle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView date = text(context, Color.GRAY);
            TextView unread = text(context, Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(9));
            unread.setBackground(dot);
            right.addView(date);
            right.addView(unread);
            row.addView(right);
            return new Holder(row, avatar, title, message, date, unread);
        }

        private TextView text(Context context, int color) {
            TextView view = new TextView(context);
            view.setTextColor(color);
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ConversationInfo info = items.get(position);
            String title = info.getTitle();
            holder.avatar.setText(title.isEmpty() ? "" : title.substring(0, 1));
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.rgb(0x5B, 0x8D, 0xD6));
            shape.setCornerRadius(dp(avatarRadius));
            holder.avatar.setBackground(shape);
            holder.title.setText(title);
            holder.title.setTextSize(topTextSize);
            holder.message.setText(info.getLastMessage().getExtra());
            holder.message.setTextSize(bottomTextSize);
            holder.date.setText(DateFormat.format("MM-dd HH:mm", info.getLastMessage().getTimMessage().getTimestamp() * 1000));
            holder.date.setTextSize(dateTextSize);
            holder.unread.setText(String.valueOf(info.getUnRead()));
            holder.unread.setTextSize(dateTextSize);
            holder.unread.setVisibility(unreadDotDisabled || info.getUnRead() == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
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
