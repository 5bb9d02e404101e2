/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): the request URL is not a valid URL.
 */
package com.yolanda.nohttp.error;

public class URLError extends Exception {

    public URLError(Throwable cause) {
        super(cause);
    }
}
