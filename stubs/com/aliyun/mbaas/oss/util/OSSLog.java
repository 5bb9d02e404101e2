/*
 * Stand-in for the aliyun mbaas OSS SDK's log switch (the SDK is not served here): uploads are
 * logged while it is on.
 */
package com.aliyun.mbaas.oss.util;

import android.util.Log;

public class OSSLog {

    private static boolean enabled;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void logD(String message) {
        if (enabled) {
            Log.d("OSS", message);
        }
    }
}
