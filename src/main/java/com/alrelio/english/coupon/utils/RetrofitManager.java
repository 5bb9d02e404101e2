/*
 * Builds and keeps one Retrofit client for the coupon service interface, tied to the base URL of
 * the most recent call. getInstance creates it lazily and replaces it whenever a different URL
 * arrives; init assembles an OkHttp client with logging, an optional cache interceptor and a
 * referer header. Every client reuses one static disk cache, and callers reach the endpoints
 * through getRetrofitApiService.
 */
package com.alrelio.english.coupon.utils;

import android.util.Log;

import com.alrelio.english.utils.FileUpgradeUtils;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private Retrofit mRetrofit;
    private ObservableManager retrofitApiService;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile RetrofitManager instance;
    GsonConverterFactory factory = GsonConverterFactory.create(new GsonBuilder().create());
    /**
     * Base URL of the current instance, compared on every getInstance call.
     */
    private static String mUrl;
    /**
     * Created once by sharedCache and handed to every client built afterwards.
     */
    private static Cache sCache;

    public static RetrofitManager getInstance(String url, boolean cache) {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    // The cache flag only takes effect when an instance is created; a later call
                    // with the same URL but a different flag returns the existing client
                    // unchanged.
                    instance = new RetrofitManager(url,cache);
                    mUrl = url;
                }
            }
        }
        // A URL change rebuilds the whole client, including its interceptors; the response cache is shared.
        if (!url.equals(mUrl)) {
            instance = new RetrofitManager(url,cache);
            mUrl = url;
        }
        return instance;
    }

    private RetrofitManager(String baseUrl, boolean cache) {
        init(baseUrl,cache);
    }

    private void init(String baseUrl, boolean cache) {

        //创建OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //Log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("RetrofitLog", "retrofitBack = " + message);
            }
        });
        // BODY level writes headers and full request and response bodies to Logcat under the
        // RetrofitLog tag.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //设置缓存目录为sd卡根目录下同apk名称
        File sdcache = new File(FileUpgradeUtils.getHomePath() + "/dataCache", "response");
        //设置缓存位置，同时设置缓存大小为10M
        Cache cache2 = sharedCache(sdcache);

        // Application interceptors run in the order added, so the logger sees each request before
        // the referer interceptor below adds its header.
        builder.cache(cache2)
                .addInterceptor(loggingInterceptor);

       //是否开始缓存
        if (cache) {
            builder.addInterceptor(new MyCacheInterceptor());
        }

        //设置header
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request build = request.newBuilder().header("referer", "http://coupon-site.example").build();
                return chain.proceed(build);
            }
        });
        // okHttp创建完毕
        OkHttpClient okHttpClient = builder.build();
        //创建Retrofit实例
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

       retrofitApiService = mRetrofit.create(ObservableManager.class);


    }

    /**
     * Synchronized so concurrent client builds cannot create two Cache objects; the directory
     * argument is used only on the first call, and the limit is 10 * 1024 * 1024 = 10485760 bytes.
     */
    private static synchronized Cache sharedCache(File dir) {
        if (sCache == null) {
            sCache = new Cache(dir, 10 * 1024 * 1024);
        }
        return sCache;
    }

    public ObservableManager getRetrofitApiService() {
        return retrofitApiService;
    }
}
