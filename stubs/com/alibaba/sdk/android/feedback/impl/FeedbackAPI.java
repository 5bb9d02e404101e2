/*
 * Stand-in for the alibaba feedback SDK (not served here): a customer-service chat run by a
 * remote service, which is not available here. The settings are kept; opening the chat tells the
 * user it is not available (a toast), so no permission interrupt is ever asked.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class FeedbackAPI {

    private static Context context;
    private static JSONObject appExtInfo;
    private static final Map<String, IPermissionRequestInterrupt> interrupts = new HashMap<>();

    public static void init(Context app, String appKey, String appSecret) {
        context = app.getApplicationContext();
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static void setPermissionInterrupt(String style, IPermissionRequestInterrupt interrupt) {
        interrupts.put(style, interrupt);
    }

    public static void openFeedbackActivity() {
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show());
        }
    }
}
