package com.tallafen.banmacang;

import android.app.Application;
import android.content.Context;

/**
 * The application. It only keeps itself where the static helpers (interceptors, permission
 * utilities, IM controllers) can reach a Context; the SDKs are started by MainActivity.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication instance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
