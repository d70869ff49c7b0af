/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * A chat screen: title bar, message list and input bar. No IM service is part of this build, so
 * sent messages only appear in the list.
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatManagerKit chatManager;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputLayout.setOnSendListener(new InputLayout.OnSendListener() {
            @Override
            public void onSend(String text) {
                sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            }
        });
    }

    /** Sets up the chat state; call before setChatInfo. */
    public void initDefault() {
        chatManager = new ChatManagerKit();
    }

    /** Shows the chat: its name in the title bar and its draft in the input bar. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo == null ? null : chatInfo.getChatName());
        inputLayout.setChatInfo(chatInfo);
        if (chatInfo != null) {
            for (MessageInfo message : ConversationManagerKit.getInstance().getMessages(chatInfo.getId())) {
                messageLayout.addMessage(message);
            }
        }
        if (chatManager != null) {
            chatManager.setChatFragmentShow(true);
        }
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The chat state; null before initDefault and after exitChat. */
    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    /**
     * Adds msg to the message list and to the chat's kept messages; retry is not used here.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (msg != null) {
            if (chatInfo != null) {
                ConversationManagerKit.getInstance().addMessage(chatInfo.getId(), chatInfo.getChatName(), msg);
            }
            messageLayout.addMessage(msg);
        }
    }

    /** Leaves the chat. */
    public void exitChat() {
        if (chatManager != null) {
            chatManager.setChatFragmentShow(false);
        }
        chatManager = null;
        chatInfo = null;
    }
}
