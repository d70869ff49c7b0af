/*
 * Sends requests tagged with a url_name header to another host. The header value picks the target:
 * UPDOWNLOAD_KEY chooses a host by app type, BAN_JI_URL uses the class base address, and any other
 * value uses the default base address. Scheme, host and port are swapped, then the URL is split on
 * the configured base prefix and rejoined around an /api/ or /banji-api/ segment. Untagged
 * requests pass through unchanged.
 */
package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.common.PackagingConfiguration;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.ResourceUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 多BaseUrl 拦截 Intercepter
 */

public class MutiBaseUrlIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        List<String> urlnameList = request.headers("url_name");
        if (urlnameList == null || urlnameList.size() <= 0) {
            return chain.proceed(request);
        }
        newBuilder.removeHeader("url_name");
        // Only the first url_name value is used.
        String headerValue = urlnameList.get(0);
        HttpUrl httpUrl = null;
        if ("UPDOWNLOAD_KEY".equals(headerValue)) {
            if (ResourceUtil.getAppType() == 0) {
                 httpUrl = HttpUrl.parse("http://api.main-host.example/api/");
            }else if (ResourceUtil.getAppType() == 1) {
                httpUrl = HttpUrl.parse("https://console.second-host.example/api/");
            }else if (ResourceUtil.getAppType() == 2) {
                httpUrl = HttpUrl.parse("http://api.main-host.example/api/");
            }else if (ResourceUtil.getAppType() == 3) {
                httpUrl = HttpUrl.parse("http://api.main-host.example/api/");
            }
        }else if ("BAN_JI_URL".equals(headerValue)) {
            httpUrl = HttpUrl.parse(PackagingConfiguration.getBanJiBaseIp());
        }else {
            httpUrl = HttpUrl.parse(PackagingConfiguration.getBaseIp());
        }
        HttpUrl oldUrl = request.url();
        HttpUrl.Builder builder = oldUrl.newBuilder();
        // The original path and query are kept; only scheme, host and port change.
        builder.scheme(httpUrl.scheme()).host(httpUrl.host()).port(httpUrl.port());
        HttpUrl newFullUrl = builder.build();
        String[] splitUrlString = newFullUrl.toString().split(PackagingConfiguration.getBasePrefix());

        // Building this log line also sets newBuilder's URL, which the calls below overwrite.
        L.e("版本更新修改之后的链接" +newBuilder.url(splitUrlString[0]+"/api/" + splitUrlString[1]).build());
        if ("UPDOWNLOAD_KEY".equals(headerValue)) {
            return chain.proceed(newBuilder.url(splitUrlString[0]+"/api/" + splitUrlString[1]).build());
        }else {
            // Every value other than UPDOWNLOAD_KEY, including BAN_JI_URL and the default case,
            // gets the /banji-api/ segment.
            return chain.proceed(newBuilder.url(splitUrlString[0]+"/banji-api/" + splitUrlString[1]).build());
        }

    }
}
