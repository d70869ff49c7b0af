/*
 * Checks whether an app is installed by scanning the installed-package list for an exact
 * package-name match. The two public checks differ only in the package name they pass.
 */
package com.tallafen.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Whether the share targets' apps are installed.
 */
public class ShareUtil {

    /**
     * True when WeChat (com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * True when QQ (com.tencent.mobileqq) is installed.
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info. The whole list is fetched again on every call
        // and scanned once.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // A null list is treated the same as an empty one: not installed.
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
