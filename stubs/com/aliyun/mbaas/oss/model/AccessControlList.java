/*
 * Stand-in for the aliyun mbaas OSS SDK's object ACLs (the SDK is not served here), sent as the
 * x-oss-object-acl header of an upload.
 */
package com.aliyun.mbaas.oss.model;

public enum AccessControlList {
    PUBLIC_READ("public-read");

    private final String header;

    AccessControlList(String header) {
        this.header = header;
    }

    public String toHeader() {
        return header;
    }
}
