/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This user's conversations and their messages, kept in memory for the life of the process in
 * place of the IM service: a message sent in a chat, or one that arrives, is added to its chat,
 * which becomes the first conversation with that message as its last.
 */
public class ConversationManagerKit {

    private static final ConversationManagerKit instance = new ConversationManagerKit();

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Adds message to the one-to-one chat with this id, titled title. */
    public synchronized void addMessage(String chatId, String title, MessageInfo message) {
        ConversationInfo conversation = null;
        for (ConversationInfo info : conversations) {
            if (info.getId().equals(chatId)) {
                conversation = info;
            }
        }
        if (conversation == null) {
            conversation = new ConversationInfo();
            conversation.setId(chatId);
            conversation.setTitle(title);
        }
        conversations.remove(conversation);
        conversations.add(0, conversation);
        conversation.setLastMessage(message);
        List<MessageInfo> chat = messages.get(chatId);
        if (chat == null) {
            chat = new ArrayList<>();
            messages.put(chatId, chat);
        }
        chat.add(message);
    }

    /** The conversations, the latest first. */
    public synchronized List<ConversationInfo> getConversations() {
        return new ArrayList<>(conversations);
    }

    /** The messages of the chat with this id, oldest first. */
    public synchronized List<MessageInfo> getMessages(String chatId) {
        List<MessageInfo> chat = messages.get(chatId);
        return chat == null ? new ArrayList<MessageInfo>() : new ArrayList<>(chat);
    }
}
