/*
 * Signs requests marked with a sigUrl header and lets unmarked requests pass through. It strips
 * the marker and gathers stored user fields, fixed client fields, a timestamp in seconds and a
 * random nonce. These fields are appended as query parameters. The request's own GET query, form
 * fields or raw body are then merged into the signing input. HttpSHA1 hashes that input, and the
 * hash is appended as a sig query parameter.
 */
package com.tallafen.banmacang.netService;

import android.util.Log;

import com.tallafen.banmacang.MyApplication;
import com.tallafen.banmacang.utils.HttpSHA1;
import com.tallafen.banmacang.utils.L;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.utils.StringUtil;
import com.tallafen.banmacang.utils.TimeUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class BaseRequestParamsIntercepter implements Interceptor {
    private final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        // Only whether the header is present matters; its value is never read.
        List<String> headerValues = request.headers("sigUrl");
        if (headerValues != null && headerValues.size() > 0){ //需要加签
            // The path comes from the original URL, without the query, before any parameters are
            // added.
            String reqUrl = url.url().getPath();
            // The marker is removed so it never reaches the server.
            request = request.newBuilder().removeHeader("sigUrl").build();

            // The nonce lies in the range 0 to Integer.MAX_VALUE minus one.
            String nonce = String.valueOf(new SecureRandom().nextInt(Integer.MAX_VALUE));
            long timeStamp = TimeUtils.milliseconds2Unit(System.currentTimeMillis(), TimeUtils.TimeUnit.SEC);
            String t = timeStamp + "";

            //用户登录后token信息
            String apiToken = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_TOKEN");
            String userId = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_USER_ID");
            String belongTo = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_BELONG_TO");
            String role = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_ROLE");
            String groupType = SharePreferencesUtil.getString(MyApplication.getContext(), "USER_GROUP_TYPE");

            Map<String,String> params = new HashMap<>(); //需要加签的参数
            // Blank stored values are skipped, so they appear neither in the query string nor in
            // the signing input.
            if (!StringUtil.isBlank(userId)){
                params.put("user_id",userId);
            }
            if (!StringUtil.isBlank(belongTo)){
                // The same value is sent under two names, and both names are signed.
                params.put("service_id",belongTo);
                params.put("belong_to",belongTo);
            }
            if (!StringUtil.isBlank(role)){
                params.put("role",role);
                params.put("public_role_name",role);
            }
            if (!StringUtil.isBlank(groupType)){
                params.put("group_type",groupType);
            }
            if (!StringUtil.isBlank(groupType)) {
                params.put("create_type",groupType);
            }

            params.put("endpoint_type","APP"); //APP
            params.put("sys_source","ANDROID"); //安卓端
            params.put("sys_project","BMC");

            params.put("sys_version","V0.6.4");
            params.put("ts",t); //时间戳（秒单位）
            params.put("nonce",nonce); //随机数
            params.put("sys_source_from","bmc_app"); //默认值 当前固定
            // The builder starts from the original URL, so existing query parameters stay and the
            // added ones follow them.
            HttpUrl.Builder builder = url.newBuilder();

            Set<String> nameSet = params.keySet();
            for (String name : nameSet) {
                builder.addEncodedQueryParameter(name,params.get(name)); //添加一些需要加签的参数
            }

            String method = request.method();
            String body = "";
            // For methods not listed here, body stays empty and only the added fields are signed.
            switch(method){
                case "GET" :
                    // Query values are merged into params only after the builder loop, so they are
                    // signed but not added to the URL twice. A query name that matches an added
                    // field overwrites that field in the signing input.
                    Set<String> queryParameterNames = url.queryParameterNames();
                    for(String name:queryParameterNames){
                        params.put(name,url.queryParameter(name));
                    }
                    break;
                case "POST" :
                case "DELETE" :
                case "PUT" :
                    RequestBody requestBody = request.body();
                    if (requestBody != null){
                        // Form fields are signed by their encoded names and values, and body stays
                        // empty. The break leaves the switch.
                        if (requestBody instanceof FormBody){
                            FormBody formBody = (FormBody)requestBody;
                            for(int index=0;index < formBody.size();index++){
                                params.put(formBody.encodedName(index),formBody.encodedValue(index));
                            }
                            break;
                        }
                        // Any other body is copied whole into a buffer and signed as text. The
                        // charset comes from the content type, with UTF-8 as the default.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        Charset charset = UTF8;
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(UTF8);
                        }
                        if (charset != null){
                            body = buffer.readString(charset);
                        }
                    }
                    break;
            }

            // HttpSHA1 combines the params, the token, the path and the raw body into the string
            // that gets hashed.
            String httpSigString = HttpSHA1.getHttpSigString(params, apiToken, reqUrl, body);//生成待签名字符串

            // sig is appended after the other fields and is not part of the string it signs.
            builder.addEncodedQueryParameter("sig", HttpSHA1.getSha1(httpSigString));
            request = request.newBuilder().url(builder.build()).build();
            L.e("未加签参数打印"+httpSigString);
            Log.e("sig测试",httpSigString);
            Log.e("sig校验",HttpSHA1.getSha1(httpSigString));
        }
        return chain.proceed(request);
    }

}
