/*
 * Stand-in for NoHttp's request methods (NoHttp is not served here); the app uses GET and POST.
 */
package com.yolanda.nohttp;

public enum RequestMethod {
    GET,
    POST
}
