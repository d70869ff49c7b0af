/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize;

/**
 * Keeps the share platforms' keys.
 */
public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
