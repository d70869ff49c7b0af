/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Marks a view holder of a message list item.
 */
public interface IBaseViewHolder {
}
