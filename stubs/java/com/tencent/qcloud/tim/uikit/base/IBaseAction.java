/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Marks an extra action a chat controller adds to the input bar's "more" panel.
 */
public interface IBaseAction {
}
