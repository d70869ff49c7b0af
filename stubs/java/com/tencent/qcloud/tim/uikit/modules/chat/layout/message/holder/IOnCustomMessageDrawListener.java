/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Draws a custom message into its item.
 */
public interface IOnCustomMessageDrawListener {

    void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position);
}
