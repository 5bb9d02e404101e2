/*
 * Keeps a process-wide parameter map in static state. init loads the cached copy, initParam
 * fetches fresh values through GetJsonTask, and the typed getters read the map. Each getter call
 * first starts a background refresh once more than refreshTime milliseconds have passed since the
 * last request. init must run before any other method, because initParam dereferences the stored
 * context reference. Fetch results are applied on the main thread, and a failed fetch falls back
 * to the cache.
 */
package com.kb.onlineparamlibrary.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class OnlineParamUtil {
    private static WeakReference<Context> context;
    private static String url;
    /**
     * Starts empty, so getters return defaults before any data arrives. A failed fetch with no
     * cache can set it to null, which getValue guards against.
     */
    private static Map<String, String> onlineParam = new HashMap<>();
    private static OnlineParamUtil onlineParamUtil;
    public static Boolean asLogin = false;
    /**
     * Refresh interval in milliseconds; 0 disables automatic refresh.
     */
    private static long refreshTime;
    /**
     * 0 means no completed request yet, so with a nonzero refreshTime the next getter call
     * triggers a refresh.
     */
    private static long lastRequestTime;
    /**
     * Lets the listener-less initParam keep only one request in flight; the listener overload
     * ignores it.
     */
    private static boolean isRefresh = true;

    public static OnlineParamUtil init(Application applicationContext, String jsonUrl, long refreshTime) {
        context = new WeakReference<>(applicationContext);
        url = jsonUrl;
        OnlineParamUtil.refreshTime = refreshTime;
        onlineParamUtil = new OnlineParamUtil();
        Map<String, String> temp = CacheUtil.getCache(context);
        if (temp != null) {
            onlineParam = temp;
        }
        return onlineParamUtil;
    }

    public static void initParam() {
        if (context.get() != null) {
            if (isRefresh) {
                isRefresh = false;
                GetJsonTask task = new GetJsonTask(context);
                task.setOnRequestCompleted(new OnRequestCompleted() {
                    @Override
                    public void onSuccess(Map<String, String> onlineParam) {
                        isRefresh = true;
                        if (lastRequestTime == 0) {
                            lastRequestTime = System.currentTimeMillis();
                        }
                        OnlineParamUtil.onlineParam = onlineParam;
                        lastRequestTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onFail() {
                        isRefresh = true;
                        // Falls back to the last cached copy, which may be older than the current
                        // map or null.
                        OnlineParamUtil.onlineParam = CacheUtil.getCache(context);
                        // Resetting to 0 makes the next getter call retry at once when refreshTime
                        // is nonzero.
                        lastRequestTime = 0;
                        Log.e("onlineParam", "参数初始化失败");
                    }
                });
                // With a null url the task never runs, so isRefresh stays false and this overload
                // will not fetch again.
                if (url != null) {
                    task.execute(url);
                }
            }
        }
    }

    /**
     * Ignores isRefresh, and on success only sets lastRequestTime if it was still 0. It then
     * reports the outcome to the listener.
     */
    public static void initParam(final OnOnlineParamGetListener listener) {
        if (context.get() != null) {
            GetJsonTask task = new GetJsonTask(context);
            task.setOnRequestCompleted(new OnRequestCompleted() {
                @Override
                public void onSuccess(Map<String, String> onlineParam) {
                    if (lastRequestTime == 0) {
                        lastRequestTime = System.currentTimeMillis();
                    }
                    OnlineParamUtil.onlineParam = onlineParam;
                    if (listener != null) listener.onSuccess();
                }

                @Override
                public void onFail() {
                    OnlineParamUtil.onlineParam = CacheUtil.getCache(context);
                    lastRequestTime = 0;
                    Log.e("onlineParam", "参数初始化失败");
                    if (listener != null) listener.onFail();
                }
            });
            // With a null url neither the task callbacks nor the listener fire.
            if (url != null) {
                task.execute(url);
            }
        } else {
            if (listener != null) listener.onFail();
        }
    }

    public static boolean getSwitch(String key) {
        String string = getValue(key);
        // Only the exact lowercase string "on" is true; a missing key is false.
        return string != null && string.equals("on");
    }

    public static boolean getSwitchDefaultTrue(String key) {
        String string = getValue(key);
        // A missing key counts as on; any present value other than "on" is off.
        return string == null || string.equals("on");
    }

    public static int getInt(String key, int defaultValue) {
        String string = getValue(key);
        if (string == null) {
            return defaultValue;
        } else {
            try {
                // A value such as "3.5" fails to parse here and yields defaultValue.
                return Integer.parseInt(string);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public static float getFloat(String key, float defaultValue) {
        String string = getValue(key);
        if (string == null) {
            return defaultValue;
        } else {
            try {
                return Float.parseFloat(string);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public static String getString(String key, String defaultValue) {
        String string = getValue(key);
        if (string != null) {
            return string;
        } else {
            return defaultValue;
        }
    }

    private static String getValue(String key) {
        refreshParam();
        if (onlineParam == null) {
            return null;
        }
        return onlineParam.get(key);
    }

    private static void refreshParam() {
        if (refreshTime != 0) {
            // Example: with refreshTime 60000 and the last request 61 s ago, 60000 < 61000, so a
            // refresh starts. lastRequestTime is updated first so calls made during the fetch do
            // not start another. The fetch is asynchronous, so this call still reads the old map.
            if (refreshTime < System.currentTimeMillis() - lastRequestTime) {
                Log.e("onlineParam", "刷新在线参数");
                lastRequestTime = System.currentTimeMillis();
                initParam();
            }
        }
    }

    public static Map<String, String> getOnlineParam() {
        // Returns the live map, which may be null after a failed fetch with no cache.
        return onlineParam;
    }

    public interface OnOnlineParamGetListener {
        void onSuccess();

        void onFail();
    }
}
