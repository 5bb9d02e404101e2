/*
 * Stand-in for the UMeng analytics SDK (not served here; it reports to a remote service). Once
 * UMConfigure.init has run, page times and events are written to the log (when its log is on)
 * instead of being sent anywhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        log("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " [" + label + "]");
    }

    private static void log(String message) {
        if (UMConfigure.isInitialized() && UMConfigure.isLogEnabled()) {
            Log.d(TAG, message);
        }
    }
}
