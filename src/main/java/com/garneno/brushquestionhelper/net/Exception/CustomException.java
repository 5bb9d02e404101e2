/*
 * Converts any Throwable into an ApiException with one of three local codes, so callers handle a
 * single error type. JSON and parse failures become PARSE_ERROR. Connection, unknown-host and
 * socket-timeout failures become NETWORK_ERROR. Anything else becomes UNKNOWN.
 */
package com.garneno.brushquestionhelper.net.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Description:
 * 自定义异常类
 */

public class CustomException {


    public static final int UNKNOWN = 1000; //未知异常
    public static final int PARSE_ERROR = 1001; //PARSE_ERROR异常
    public static final int NETWORK_ERROR = 1002; //网络异常
    
    /**
     * The error must be non-null, because every branch calls error.getMessage(). The message is
     * copied as is and may be null, for example for a bare SocketTimeoutException.
     */
    public static ApiException handleException(Throwable error){
        if (error instanceof JsonParseException
                || error instanceof JSONException
                || error instanceof ParseException) {
            ApiException ex = new ApiException(PARSE_ERROR, error.getMessage());
            return ex;
        } else if (error instanceof ConnectException) {
            ApiException ex = new ApiException(NETWORK_ERROR, error.getMessage());
            return ex;
        } else if (error instanceof UnknownHostException || error instanceof SocketTimeoutException) {
            ApiException ex = new ApiException(NETWORK_ERROR, error.getMessage());
            return ex;
        } else {
            ApiException ex = new ApiException(UNKNOWN, error.getMessage());
            return ex;
        }
    }
    
}
