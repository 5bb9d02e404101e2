/*
 * Stand-in for NoHttp's response listener (NoHttp is not served here). All calls come on the main
 * thread: onStart, then onSucceed when the server answered (whatever its status code) or onFailed
 * when no answer could be had or read, then onFinish.
 */
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
