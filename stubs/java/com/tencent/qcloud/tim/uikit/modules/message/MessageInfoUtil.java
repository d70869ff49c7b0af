/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    private MessageInfoUtil() {
    }

    /**
     * A custom message whose description is the text shown for it. Nothing is sent through an
     * IM service here, so the data payload and extension are not kept.
     */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(description);
        return info;
    }

    /**
     * Ties info to the IM message it was made from.
     */
    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage timMessage) {
        info.setTimMessage(timMessage);
    }
}
