/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.base;

/**
 * Told about the IM connection; override what is of interest.
 */
public abstract class IMEventListener {

    public void onConnected() {
    }

    public void onDisconnected(int code, String desc) {
    }
}
