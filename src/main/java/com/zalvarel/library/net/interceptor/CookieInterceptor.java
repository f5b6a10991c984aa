/*
 * OkHttp interceptor that forwards the request unchanged. When the response has Set-Cookie
 * headers, it saves their distinct values as a HashSet under the Hawk key "Cookie".
 */
package com.zalvarel.library.net.interceptor;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

// 配置Cookie的拦截器，保存cookie到本地

public final class CookieInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = null ;
        try {
            response = chain.proceed(chain.request());

            if (!response.headers("Set-Cookie").isEmpty()){
                HashSet<String> cookies = new HashSet<>();
                for (String header : response.headers("Set-Cookie"))
                    cookies.add(header);

                // Overwrites the stored set, so only the latest response's cookies are kept.
                Hawk.put("Cookie", cookies);
            }
        } catch (Exception e) {
            response = null;
        }
        return response ;
    }


}
