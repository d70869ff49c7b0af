package com.tallafen.banmacang.utils;

/**
 * Which client this build is: 0 BMC, 1 EXG, 2 KLWD, 3 DFH, 4 SJ (see APPSettingsHelper for the
 * logos and names of each). This package, com.tallafen.banmacang, is the BMC client.
 */
public class ResourceUtil {
    private static final int APP_TYPE = 0;

    public static int getAppType() {
        return APP_TYPE;
    }
}
