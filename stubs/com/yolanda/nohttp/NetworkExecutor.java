/*
 * Stand-in for NoHttp's network executor type (NoHttp is not served here): what turns a built
 * request into an OkHttp call.
 */
package com.yolanda.nohttp;

import okhttp3.Call;

public interface NetworkExecutor {

    Call newCall(okhttp3.Request request, NoHttp.Config config);
}
