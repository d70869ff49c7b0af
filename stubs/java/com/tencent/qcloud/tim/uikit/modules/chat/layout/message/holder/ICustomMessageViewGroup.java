/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A message item that shows a view the app draws for a custom message.
 */
public interface ICustomMessageViewGroup {

    void addMessageContentView(View view);
}
