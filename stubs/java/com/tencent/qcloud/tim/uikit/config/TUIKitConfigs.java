/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.config;

/**
 * The kit's settings, passed to TUIKit.init.
 */
public class TUIKitConfigs {

    private static final TUIKitConfigs instance = new TUIKitConfigs();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return instance;
    }
}
