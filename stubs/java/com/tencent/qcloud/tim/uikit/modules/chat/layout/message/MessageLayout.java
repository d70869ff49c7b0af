/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of messages of a chat. The app's chat controllers get the first chance to create and
 * fill an item; otherwise the item shows the message's text (its extra) in a bubble on the right,
 * as every message here is one this user sent. The style setters shape those bubbles.
 */
public class MessageLayout extends RecyclerView {

    /**
     * Told about a long press on a message.
     */
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();

    /**
     * These avatar values and leftBubble are stored but never read in this stub, so no avatar or
     * left bubble is ever drawn, unlike the kit, whose message items show avatars and place
     * received messages on the left.
     */
    private int avatarResId;
    private int avatarRadius;
    private int[] avatarSize;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int rightChatContentFontColor = 0xFFFFFFFF;
    private int leftChatContentFontColor = 0xFF333333;
    private int chatContextFontSize = 15;
    private Drawable chatTimeBubble;
    private int chatTimeFontSize = 12;
    private int chatTimeFontColor = 0xFF999999;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    /** Adds a message at the end of the list and scrolls to it. */
    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    /** Drawable resource shown as the default avatar. */
    public void setAvatar(int resId) {
        avatarResId = resId;
    }

    /** Avatar corner radius in dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Avatar width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        refresh();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        refresh();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        refresh();
    }

    public void setLeftChatContentFontColor(int color) {
        leftChatContentFontColor = color;
        refresh();
    }

    /** Message text size in sp. */
    public void setChatContextFontSize(int size) {
        chatContextFontSize = size;
        refresh();
    }

    /**
     * The three chat time settings are only stored here, since this stub draws no time items,
     * unlike the kit, which shows message times with this bubble, size and color.
     */
    public void setChatTimeBubble(Drawable bubble) {
        chatTimeBubble = bubble;
    }

    /** Time text size in sp. */
    public void setChatTimeFontSize(int size) {
        chatTimeFontSize = size;
    }

    public void setChatTimeFontColor(int color) {
        chatTimeFontColor = color;
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getMsgType();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                if (holder instanceof ViewHolder) {
                    return (ViewHolder) holder;
                }
            }
            FrameLayout item = new FrameLayout(parent.getContext());
            item.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = dp(10);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            TextView text = new TextView(parent.getContext());
            text.setPadding(padding, padding, padding, padding);
            item.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            return new TextHolder(item, text);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MessageInfo info = messages.get(position);
            if (holder instanceof IBaseViewHolder) {
                for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                    if (listener.bindCommonViewHolder((IBaseViewHolder) holder, info, position)) {
                        return;
                    }
                }
            }
            if (holder instanceof TextHolder) {
                TextView text = ((TextHolder) holder).text;
                text.setText(info.getExtra() == null ? "" : info.getExtra().toString());
                text.setTextColor(rightChatContentFontColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, chatContextFontSize);
                Drawable.ConstantState bubble = rightBubble == null ? null : rightBubble.getConstantState();
                text.setBackground(bubble != null ? bubble.newDrawable() : rightBubble);
            }
        }

        private int dp(int value) {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
        }
    }

    private static class TextHolder extends ViewHolder {

        final TextView text;

        TextHolder(View itemView, TextView text) {
            super(itemView);
            this.text = text;
        }
    }
}
