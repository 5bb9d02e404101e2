package com.alrelio.english.coupon.utils;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.Utils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Cache rule of RetrofitManager's client when it is built with cache: without network the reply
 * is taken from the response cache; with network the request goes out as it is.
 */
public class MyCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!Utils.isNetok(MyApplication.instance.getContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
