package com.tallafen.banmacang.netService;

import com.tallafen.banmacang.base.BaseApi;
import com.tallafen.banmacang.common.PackagingConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client the app talks to its server with: the base URL is the main host
 * plus the API prefix, and the interceptors sign the request (sigUrl header), switch the host
 * (url_name header), add the token header and log.
 */
public class BuilderNetService {
    private static volatile BuilderNetService instance;
    public final BaseApi baseApi;

    private BuilderNetService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new BaseRequestParamsIntercepter())
                .addInterceptor(new MutiBaseUrlIntercepter())
                .addInterceptor(new BaseRequestHeaderIntercepter())
                .addInterceptor(new LogInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PackagingConfiguration.getBaseIp() + PackagingConfiguration.getBasePrefix())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        baseApi = retrofit.create(BaseApi.class);
    }

    public static BuilderNetService getInstnce() {
        if (instance == null) {
            synchronized (BuilderNetService.class) {
                if (instance == null) {
                    instance = new BuilderNetService();
                }
            }
        }
        return instance;
    }
}
