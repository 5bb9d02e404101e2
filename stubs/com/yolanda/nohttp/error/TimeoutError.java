/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): the server did not answer in time.
 */
package com.yolanda.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
