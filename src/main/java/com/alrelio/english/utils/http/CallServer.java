/*
 * Holds one process-wide NoHttp request queue that runs at most three requests at once, and passes
 * add and cancel calls straight to it. getInstance builds the object lazily on first use. Because
 * every caller shares this queue, a cancel sign or cancelAll affects requests from all callers.
 */
package com.alrelio.english.utils.http;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

public class CallServer {
    private static CallServer instance;
    private RequestQueue requestQueue;

    private CallServer() {
        //普通请求
        requestQueue = NoHttp.newRequestQueue(3);
    }

    public static synchronized CallServer getInstance() {
        if (instance == null) {
            synchronized (CallServer.class) {
                if (instance == null) {
                    instance = new CallServer();
                }
            }
        }
        return instance;
    }

    /**
     * The what value is returned to the callback unchanged, so one listener can tell its requests
     * apart.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener callback) {
        requestQueue.add(what, request, callback);
    }

    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    public void cancelAll() {
        requestQueue.cancelAll();
    }
}
