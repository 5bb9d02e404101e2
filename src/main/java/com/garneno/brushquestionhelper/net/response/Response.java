/*
 * Generic reply envelope that Gson fills from a body by field name: a code, a message and a
 * payload of the caller's type in data.
 */
package com.garneno.brushquestionhelper.net.response;

/**
 * Reply wrapper read by ResponseTransformer: errorCode 0 means success.
 */
public class Response<T> {
    /**
     * A reply that lacks this field leaves it at the int default of 0.
     */
    private int errorCode;
    private String errorMsg;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
