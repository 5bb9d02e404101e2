/*
 * Stand-in for the aliyun mbaas OSS SDK's exception (the SDK is not served here): why an upload
 * failed.
 */
package com.aliyun.mbaas.oss.model;

public class OSSException extends Exception {

    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
