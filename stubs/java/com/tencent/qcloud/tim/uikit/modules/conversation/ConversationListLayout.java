/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of conversations, one row with the title each.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    List<ConversationInfo> getConversations() {
        return conversations;
    }

    /** The text shown for a conversation's last message: the app's controllers may give it, else its own text. */
    private static CharSequence lastMessageText(ConversationInfo info) {
        MessageInfo last = info.getLastMessage();
        if (last == null) {
            return "";
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getTUIConversationListeners()) {
            CharSequence text = listener.getConversationDisplayString(last);
            if (text != null) {
                return text;
            }
        }
        return last.getExtra() == null ? "" : last.getExtra().toString();
    }

    private class ConversationAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row in this stub is a single TextView with the title and the last message text,
            // unlike the kit, whose rows also show the avatar, time and unread count.
            TextView row = new TextView(parent.getContext());
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(0xFF333333);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ConversationInfo info = conversations.get(position);
            ((TextView) holder.itemView).setText(info == null ? null : info.getTitle() + "\n" + lastMessageText(info));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onItemClickListener != null && pos != NO_POSITION) {
                        onItemClickListener.onItemClick(v, pos, conversations.get(pos));
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (onItemLongClickListener != null && pos != NO_POSITION) {
                        onItemLongClickListener.onItemLongClick(v, pos, conversations.get(pos));
                        return true;
                    }
                    return false;
                }
            });
        }
    }
}
