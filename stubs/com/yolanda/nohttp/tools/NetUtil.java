/*
 * Stand-in for NoHttp's network helper (NoHttp is not served here): whether the device has a
 * connected network, asked of the system through the context NoHttp was initialized with.
 */
package com.yolanda.nohttp.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yolanda.nohttp.NoHttp;

public class NetUtil {

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = NoHttp.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
