/*
 * Sets up the NoHttp library once for the process from a context and two flags. It adds a
 * database-backed response cache and a database-backed cookie store, each turned on or off by its
 * flag. It also sets an OkHttp network executor and turns off debug logging under a fixed tag.
 */
package com.alrelio.english.utils.http;

import android.content.Context;

import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.cache.DBCacheStore;
import com.yolanda.nohttp.cookie.DBCookieStore;

public class HttpManager {
    
    
    public static void initNoHttpWhitDBCache(Context context, boolean isCacheEnable,
                                             boolean isCookieEnable) {
        NoHttp.Config config = new NoHttp.Config();
        config.setCacheStore(new DBCacheStore(context).setEnable(isCacheEnable));
        config.setCookieStore(new DBCookieStore(context).setEnable(isCookieEnable));
        config.setNetworkExecutor(new OkHttpNetworkExecutor());
        Logger.setDebug(false);
        Logger.setTag("NoHttpSample");
        NoHttp.initialize(context, config);
    }
}
