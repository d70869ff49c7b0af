/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations a ConversationLayout loaded.
 */
public class ConversationProvider {

    private final List<ConversationInfo> dataSource = new ArrayList<>();

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }
}
