/*
 * Stand-in for the aliyun mbaas OSS SDK's bucket (the SDK is not served here): a bucket name.
 */
package com.aliyun.mbaas.oss.storage;

public class OSSBucket {

    private final String bucketName;

    public OSSBucket(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }
}
