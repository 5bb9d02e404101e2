/*
 * Stand-in for one of NoHttp's error types (NoHttp is not served here): the answer could not be turned into the requested type.
 */
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
