/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    private MessageInfoUtil() {
    }

    /** A text message; its text is what the list shows. */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    /**
     * A custom message carrying data, as the IM service would hand it back: the app's chat
     * controllers get the first chance to make its item (as TUIKit does with every message it
     * shows); otherwise its description is the text shown for it.
     */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data == null ? null : data.getBytes(StandardCharsets.UTF_8));
        elem.setDescription(description);
        elem.setExtension(extension);
        V2TIMMessage timMessage = new LocalCustomMessage(elem);
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            IBaseInfo made = listener.createCommonInfoFromTimMessage(timMessage);
            if (made instanceof MessageInfo) {
                return (MessageInfo) made;
            }
        }
        MessageInfo info = new MessageInfo();
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(description);
        info.setTimMessage(timMessage);
        return info;
    }

    /**
     * Ties info to the IM message it was made from.
     */
    public static void setMessageInfoCommonAttributes(MessageInfo info, V2TIMMessage timMessage) {
        info.setTimMessage(timMessage);
    }

    /** A custom message made here: no IM service holds it, so it answers for its one element itself. */
    private static class LocalCustomMessage extends V2TIMMessage {
        private final V2TIMCustomElem elem;

        LocalCustomMessage(V2TIMCustomElem elem) {
            this.elem = elem;
        }

        @Override
        public int getElemType() {
            return V2TIM_ELEM_TYPE_CUSTOM;
        }

        @Override
        public V2TIMCustomElem getCustomElem() {
            return elem;
        }
    }
}
