/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Marks the data of a message or conversation item that a custom controller can handle.
 */
public interface IBaseInfo {
}
