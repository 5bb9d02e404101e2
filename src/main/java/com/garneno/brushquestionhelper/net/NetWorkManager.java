/*
 * Builds one shared Retrofit setup for the question bank and hands out its Request service. init()
 * makes an OkHttp client with a 15 s connect timeout and a 30 s read timeout, points Retrofit at
 * AppConfig.baseUrl, reads bodies with Gson and lets service methods return RxJava 2 types.
 * getRequest() creates the Request service from that Retrofit on its first call and keeps it in a
 * static field for every later caller.
 */
package com.garneno.brushquestionhelper.net;

import com.garneno.brushquestionhelper.helper.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit service of the question bank. init() must run before getRequest().
 */
public class NetWorkManager {
    private static NetWorkManager mInstance;
    private static Retrofit retrofit;
    private static volatile Request request = null;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Request getRequest() {
        if (request == null) {
            synchronized (Request.class) {
                if (request == null) {
                    // The service is built once; a later init() replaces retrofit but leaves this
                    // cached service on the earlier one.
                    request = retrofit.create(Request.class);
                }
            }
        }
        return request;
    }
}
