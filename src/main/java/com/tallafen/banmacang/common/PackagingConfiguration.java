package com.tallafen.banmacang.common;

import com.tallafen.banmacang.MyApplication;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;

/**
 * Which server the app talks to. The setting is the preference Constants.BASE_URL_TYPE_KEY:
 * DEV, TEST, API (the default) or DEMO picks that environment's hosts from HttpAPI; a value
 * starting with "http" is one host that then serves both the main API and the BJ (store) API and
 * the H5 pages, as the API environment.
 */
public class PackagingConfiguration {
    public static final String DEV = "DEV";
    public static final String TEST = "TEST";
    public static final String API = "API";
    public static final String DEMO = "DEMO";

    private static String setting() {
        String value = SharePreferencesUtil.getString(MyApplication.getContext(), Constants.BASE_URL_TYPE_KEY);
        return StringUtil.isBlank(value) ? API : value.trim();
    }

    private static boolean isHost(String setting) {
        return setting.startsWith("http");
    }

    public static String getConfigurationApi() {
        String setting = setting();
        return isHost(setting) ? API : setting;
    }

    public static String getBaseIp() {
        String setting = setting();
        if (isHost(setting)) return setting;
        switch (setting) {
            case DEV:
                return HttpAPI.URL_BASE_DEV_IP;
            case TEST:
                return HttpAPI.URL_BASE_TEST_IP;
            case DEMO:
                return HttpAPI.URL_BASE_DEMO_IP;
            default:
                return HttpAPI.URL_BASE_API_IP;
        }
    }

    public static String getBanJiBaseIp() {
        String setting = setting();
        if (isHost(setting)) return setting;
        switch (setting) {
            case DEV:
                return HttpAPI.URL_BJ_BASE_DEV_IP;
            case TEST:
                return HttpAPI.URL_BJ_BASE_TEST_IP;
            case DEMO:
                return HttpAPI.URL_BJ_BASE_API_DEMO_IP;
            default:
                return HttpAPI.URL_BJ_BASE_API_IP;
        }
    }

    /**
     * The Aliyun OSS endpoint pictures are uploaded to: the preference OSS_ENDPOINT_KEY when it is
     * set (runs and tests point it at a local stand-in), else Constants.ALIYUN_endpoint.
     */
    public static String getOssEndpoint() {
        String value = SharePreferencesUtil.getString(MyApplication.getContext(), "OSS_ENDPOINT_KEY");
        return StringUtil.isBlank(value) ? Constants.ALIYUN_endpoint : value.trim();
    }

    public static String getBasePrefix() {
        return HttpAPI.URL_BASE_PREFIX;
    }

    private static String getH5Base() {
        String setting = setting();
        if (isHost(setting)) return setting + "/h5";
        switch (setting) {
            case DEV:
                return HttpAPI.H5_BASE_DEV_URL;
            case TEST:
                return HttpAPI.H5_BASE_TEST_URL;
            case DEMO:
                return HttpAPI.H5_BASE_DEMO_URL;
            default:
                return HttpAPI.H5_BASE_API_URL;
        }
    }

    public static String getH5UserAgreement() {
        return getH5Base() + HttpAPI.H5_USER_AGREEMENT;
    }

    public static String getH5UserPrivate() {
        return getH5Base() + HttpAPI.H5_USER_PRIVATE;
    }

    public static String getH5ShopDetails() {
        return getH5Base() + HttpAPI.H5_SHOP_DETAILS;
    }
}
