/*
 * Stand-in for NoHttp's logger switch (NoHttp is not served here): the stand-in's requests are
 * logged under the tag only while debug is on.
 */
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {

    private static boolean debug;
    private static String tag = "NoHttp";

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
