/*
 * Builds Retrofit clients for ApiService on OkHttp, with Gson converting JSON and RxJava wrapping
 * each call in an Observable. getDefault creates one shared service on first use against
 * Url.BASE_URL and returns that same service afterwards. getWeatherApi builds a fresh client and
 * service on every call against a separate weather host, with longer read and write timeouts. Both
 * clients log full bodies and attach a CookieInterceptor.
 */
package com.pelredor.zmt.net;

import com.zalvarel.library.net.interceptor.CookieInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    /**
     * Connect timeout in seconds, used by both clients; read and write timeouts are set
     * separately, to 10 s here and 20 s for weather.
     */
    private static final int DEFAULT_TIMEOUT = 8; //超时时间 8s
    private static ApiService SERVICE;


    public static ApiService getDefault() {
        // The service is built once and cached in SERVICE; later calls skip this block, so changes
        // to the client settings only take effect for a newly loaded class.
        if (SERVICE == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .addInterceptor(new CookieInterceptor());

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(Url.BASE_URL)
                    .build();
            SERVICE = retrofit.create(ApiService.class);
        }
        return SERVICE;
    }

    /**
     * Each call creates a new OkHttpClient and Retrofit, so a caller that makes repeated requests
     * can keep the returned service.
     */
    public static ApiService getWeatherApi() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new CookieInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://open.weather.com.cn/")
                .build();
        return retrofit.create(ApiService.class);
    }

}
