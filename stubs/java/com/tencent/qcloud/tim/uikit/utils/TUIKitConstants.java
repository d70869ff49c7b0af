/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {

    /** Version written into custom message payloads. */
    public static final int version = 4;
}
