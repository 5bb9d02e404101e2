/*
 * Stand-in for NoHttp's request type (NoHttp is not served here): a request whose answer body is
 * parsed into T.
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BasicRequest;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

public abstract class Request<T> extends BasicRequest {

    protected Request(String url, RequestMethod method) {
        super(url, method);
    }

    protected abstract T parseResponse(Headers headers, byte[] body) throws Exception;

    /** Runs the request on the calling thread; network and parse errors end up in the response. */
    Response<T> run() {
        Headers headers = null;
        try (okhttp3.Response answer = execute(null)) {
            headers = new Headers(answer.code(), answer.headers());
            byte[] body = answer.body() == null ? new byte[0] : answer.body().bytes();
            try {
                return new Response<>(parseResponse(headers, body), headers, null);
            } catch (Exception e) {
                return new Response<>(null, headers, new com.yolanda.nohttp.error.ParseError(e));
            }
        } catch (Exception e) {
            return new Response<>(null, headers, toError(e));
        }
    }
}
