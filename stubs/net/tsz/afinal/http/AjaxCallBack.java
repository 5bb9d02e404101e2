/*
 * Stand-in for afinal's HTTP callback (afinal is not served here). FinalHttp calls it on the main
 * thread: onStart, onLoading(total bytes, bytes so far) while the body arrives, then onSuccess
 * with the result or onFailure(error, HTTP status or 0, message).
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
