/*
 * Stand-in for NoHttp's cache store (NoHttp is not served here). When enabled, answers are kept
 * by OkHttp's HTTP cache in the app's cache folder ("nohttp-cache") and reused as the HTTP
 * caching headers allow; a file cache rather than a database.
 */
package com.yolanda.nohttp.cache;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

public class DBCacheStore {

    private final Context context;
    private boolean enable = true;
    private Cache cache;

    public DBCacheStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public DBCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public boolean isEnable() {
        return enable;
    }

    public synchronized Cache getCache() {
        if (cache == null) {
            cache = new Cache(new File(context.getCacheDir(), "nohttp-cache"), 10L * 1024 * 1024);
        }
        return cache;
    }
}
