/*
 * Stand-in for NoHttp's OkHttp executor (NoHttp is not served here): makes the calls with OkHttp
 * 3.14.9, using the cookie store and HTTP cache of the NoHttp configuration when they are enabled.
 */
package com.yanzhenjie.nohttp;

import com.yolanda.nohttp.NetworkExecutor;
import com.yolanda.nohttp.NoHttp;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpNetworkExecutor implements NetworkExecutor {

    private OkHttpClient client;

    @Override
    public Call newCall(Request request, NoHttp.Config config) {
        return client(config).newCall(request);
    }

    private synchronized OkHttpClient client(NoHttp.Config config) {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS);
            if (config.getCookieStore() != null && config.getCookieStore().isEnable()) {
                builder.cookieJar(config.getCookieStore());
            }
            if (config.getCacheStore() != null && config.getCacheStore().isEnable()) {
                builder.cache(config.getCacheStore().getCache());
            }
            client = builder.build();
        }
        return client;
    }
}
