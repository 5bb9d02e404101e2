/*
 * Persists the most recently fetched parameter JSON in a private preference store and reads it
 * back as a key/value map. Both methods do nothing when the referenced Context has been collected.
 */
package com.kb.onlineparamlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CacheUtil {
    CacheUtil() {

    }

    static void saveCache(WeakReference<Context> context, String json) {
        if (context.get() != null) {
            SharedPreferences sharedPreferences = context.get().getSharedPreferences("hc_online_param", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("cache", json).apply();
        }
    }

    static Map<String, String> getCache(WeakReference<Context> context) {
        if (context.get() != null) {
            SharedPreferences sharedPreferences = context.get().getSharedPreferences("hc_online_param", Context.MODE_PRIVATE);
            // A missing cache entry passes null to jsonToParam, which returns null rather than an
            // empty map.
            return ParamJsonUtil.jsonToParam(sharedPreferences.getString("cache", null));
        } else {
            return null;
        }
    }
}
