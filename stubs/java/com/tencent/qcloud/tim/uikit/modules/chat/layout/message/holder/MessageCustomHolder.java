/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a custom message item. The content view goes into the item's view with id
 * "msg_content_fl" when it has one, otherwise into the item view itself.
 */
public class MessageCustomHolder extends MessageBaseHolder implements ICustomMessageViewGroup {

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void addMessageContentView(View view) {
        ViewGroup container = null;
        int id = itemView.getResources().getIdentifier("msg_content_fl", "id", itemView.getContext().getPackageName());
        View found = id == 0 ? null : itemView.findViewById(id);
        if (found instanceof ViewGroup) {
            container = (ViewGroup) found;
        } else if (itemView instanceof ViewGroup) {
            container = (ViewGroup) itemView;
        }
        if (container == null || view == null) {
            return;
        }
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
