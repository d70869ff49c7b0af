/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the chat kit. No IM service is part of this build: init and login only record
 * their arguments, and login reports success.
 */
public class TUIKit {

    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;
    private static String loginUser;
    private static final List<IMEventListener> imEventListeners = new ArrayList<>();

    private TUIKit() {
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIKit.sdkAppId = sdkAppId;
        TUIKit.configs = configs;
    }

    /** The application context given to init, or null before init. */
    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        loginUser = userid;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !imEventListeners.contains(listener)) {
            imEventListeners.add(listener);
        }
    }
}
