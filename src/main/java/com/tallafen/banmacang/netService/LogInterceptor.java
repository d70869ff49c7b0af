/*
 * Logs each request and its response with the elapsed time. Reading the response body into a
 * string consumes it, so the response is rebuilt with a new body made from that string and the
 * original media type. For POST it also logs the body: form fields as name=value pairs, other
 * bodies decoded with their charset.
 */
package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.utils.L;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    public static String TAG = "LogInterceptor";
    private final Charset UTF8 = Charset.forName("UTF-8");
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        // The timing covers only the rest of the chain, including the network call.
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, which is why the body is
        // recreated below.
        String content = response.body().string();

        L.e(TAG,"\n");
        L.e(TAG,"----------网络请求Start----------------");
        L.e(TAG,"| "+request.toString());

        if("POST".equals(request.method())){
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                // Removes the trailing comma; for example "a=1,b=2," becomes "a=1,b=2".
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                L.e(TAG,"| RequestParams(发往服务器的参数):====" + sb.toString()+"=======");
            } else {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = request.body().contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String params = buffer.readString(charset);
                L.e(TAG,"| RequestParams(发往服务器的参数):{" + params+"}");
            }
        }
        L.e(TAG,"| Response(服务器响应):" + content);
        L.e(TAG,"----------网络请求End:" + (t2 - t1) + "毫秒----------");
        // A fresh body built from the saved string lets callers read the response again.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
