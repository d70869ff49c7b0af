/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * The state of the chat a ChatLayout shows.
 */
public class ChatManagerKit {

    private boolean chatFragmentShow;

    /** Whether the chat screen is in front (new messages then count as read). */
    public void setChatFragmentShow(boolean show) {
        chatFragmentShow = show;
    }
}
