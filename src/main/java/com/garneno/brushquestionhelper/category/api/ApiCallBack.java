/*
 * Callback for an API call: typed success, coded message, or failure.
 */
package com.garneno.brushquestionhelper.category.api;

public interface ApiCallBack<T> {
    void onSucc(T t);

    void onMessage(int code, String text);

    void onFail();
}
