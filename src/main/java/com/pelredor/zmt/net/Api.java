package com.pelredor.zmt.net;

import com.zalvarel.library.net.interceptor.CookieInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.a.b_2;
import okhttp3.am;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    private static final int DEFAULT_TIMEOUT = 8; //超时时间 8s
    private static ApiService SERVICE;


    public static ApiService getDefault() {
        if (SERVICE == null) {
            am builder = new am();
            builder.a(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
                    .b(10, TimeUnit.SECONDS)
                    .c(10, TimeUnit.SECONDS)
                    .a(new okhttp3.a.a_2().a(b_2.a))
                    .a(new CookieInterceptor());

            Retrofit retrofit = new Retrofit.Builder()
                    .client(builder.a())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(Url.BASE_URL)
                    .build();
            SERVICE = retrofit.create(ApiService.class);
        }
        return SERVICE;
    }

    public static ApiService getWeatherApi() {

        am builder = new am();
        builder.a(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
                .b(20, TimeUnit.SECONDS)
                .c(20, TimeUnit.SECONDS)
                .a(new okhttp3.a.a_2().a(b_2.a))
                .a(new CookieInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.a())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://open.weather.com.cn/")
                .build();
        return retrofit.create(ApiService.class);
    }

}
