/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): the server's host name could not be resolved.
 */
package com.yolanda.nohttp.error;

public class UnKnownHostError extends Exception {

    public UnKnownHostError(Throwable cause) {
        super(cause);
    }
}
