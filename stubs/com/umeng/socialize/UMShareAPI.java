/*
 * Stand-in for the UMeng share SDK's entry point (the SDK is not served here): one instance per
 * app; sharing itself goes through ShareAction.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
