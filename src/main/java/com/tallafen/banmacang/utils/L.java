/*
 * Wraps android.util.Log so that every call is skipped while the static isDebug flag is false. One
 * set of methods logs under the fixed TAG; the other takes a caller-supplied tag.
 */
package com.tallafen.banmacang.utils;

import android.util.Log;

public class L {
    //是否开启日志输出
    public static boolean isDebug = true;

    private L() {
        // Throwing here means that even a reflective call to the private constructor fails.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "way";


    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
}
