package com.tallafen.banmacang.help;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The IM kit's configuration handed to TUIKit.init: the kit's defaults.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
