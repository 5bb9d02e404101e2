/*
 * Stand-in for the NoHttp client library (not served by any registry here): the entry point the
 * app calls. It makes string and download requests and their queues; the HTTP work itself is done
 * by OkHttp through the configured NetworkExecutor. Written from the app's callers.
 */
package com.yolanda.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.StringRequest;

public class NoHttp {

    private static Context sContext;
    private static Config sConfig;

    public static void initialize(Context context, Config config) {
        sContext = context.getApplicationContext();
        sConfig = config;
    }

    public static Context getContext() {
        return sContext;
    }

    /** The configuration given to initialize, or a plain one (OkHttp, no cache, no cookies). */
    public static synchronized Config getConfig() {
        if (sConfig == null) {
            sConfig = new Config();
        }
        if (sConfig.networkExecutor == null) {
            sConfig.networkExecutor = new OkHttpNetworkExecutor();
        }
        return sConfig;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    /**
     * Saves url into fileFolder/fileName. isRange resumes a partial download left from an earlier
     * try; isDeleteOld downloads again over an existing file, otherwise that file is the result.
     */
    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName,
                                                        boolean isRange, boolean isDeleteOld) {
        return new DownloadRequest(url, fileFolder, fileName, isRange, isDeleteOld);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static DownloadQueue newDownloadQueue(int threadPoolSize) {
        return new DownloadQueue(threadPoolSize);
    }

    public static class Config {
        DBCacheStore cacheStore;
        DBCookieStore cookieStore;
        NetworkExecutor networkExecutor;

        public Config setCacheStore(DBCacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Config setCookieStore(DBCookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public Config setNetworkExecutor(NetworkExecutor networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }

        public DBCacheStore getCacheStore() {
            return cacheStore;
        }

        public DBCookieStore getCookieStore() {
            return cookieStore;
        }

        public NetworkExecutor getNetworkExecutor() {
            return networkExecutor;
        }
    }
}
