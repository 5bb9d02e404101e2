/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): the network could not be used (connection failed or broke off).
 */
package com.yolanda.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
