/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Lets the app choose the text a conversation row shows for a last message of its own type;
 * null leaves it to the kit.
 */
public interface TUIConversationControllerListener {

    CharSequence getConversationDisplayString(IBaseInfo baseInfo);
}
