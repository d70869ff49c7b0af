/*
 * OkHttp interceptor that adds a token header, read from shared preferences, and a "Connection:
 * close" header to every outgoing request. After the call it pulls the whole response body into
 * OkHttp's buffer and logs a UTF-8 copy, then returns the response unchanged.
 */
package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.MyApplication;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class BaseRequestHeaderIntercepter implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String token = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_TOKEN");
        headers.put("token", token);
        headers.put("Connection","close");

        Request.Builder builder = chain.request().newBuilder();
        //添加请求头部信息
        if (headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String key : keys) {
                // addHeader appends rather than replaces, so a token header already on the request
                // stays and this one is sent alongside it.
                builder.addHeader(key, headers.get(key));
            }
        }

        Request build = builder.build();
        Response response = chain.proceed(build);
        //获取response的body的string
        BufferedSource source = response.body().source();
        // Reading up to Long.MAX_VALUE makes the source load until the body ends, so the buffer
        // holds the complete payload.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        //用UTF-8解码返回数据
        String json = buffer.clone().readString(Charset.forName("UTF-8"));
        L.e("------json---------"+json);
        return response;
    }


}
