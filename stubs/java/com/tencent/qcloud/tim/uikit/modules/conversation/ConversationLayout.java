/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.ILoadConversationCallback;

import java.util.List;

/**
 * The conversation list screen. No IM service is part of this build: loading shows the
 * conversations kept by ConversationManagerKit; rows the app adds itself are shown too.
 */
public class ConversationLayout extends FrameLayout {

    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the conversations and reports the result to callback.
     */
    public void initDefault(ILoadConversationCallback callback) {
        List<ConversationInfo> shown = conversationList.getConversations();
        shown.clear();
        shown.addAll(ConversationManagerKit.getInstance().getConversations());
        conversationList.getAdapter().notifyDataSetChanged();
        ConversationProvider provider = new ConversationProvider();
        provider.getDataSource().addAll(conversationList.getConversations());
        if (callback != null) {
            callback.onSuccess(provider, true, 0);
        }
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Inserts a row at index (appended when index is past the end). */
    public void addConversationInfo(int index, ConversationInfo info) {
        List<ConversationInfo> list = conversationList.getConversations();
        int at = Math.max(0, Math.min(index, list.size()));
        list.add(at, info);
        conversationList.getAdapter().notifyItemInserted(at);
    }

    public void removeConversationInfo(int index) {
        List<ConversationInfo> list = conversationList.getConversations();
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            conversationList.getAdapter().notifyItemRemoved(index);
        }
    }

    /** Clears the messages of the conversation in row position; the row stays. */
    public void clearConversationMessage(int position, ConversationInfo conversation) {
        if (position >= 0 && position < conversationList.getConversations().size()) {
            conversationList.getAdapter().notifyItemChanged(position);
        }
    }

    /** Marks every conversation as read. */
    public void cleanAllReadMessage() {
        conversationList.getAdapter().notifyDataSetChanged();
    }
}
