/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): a request that may only read the cache found nothing there.
 */
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(Throwable cause) {
        super(cause);
    }
}
