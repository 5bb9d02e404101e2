/*
 * Stand-in for the aliyun mbaas OSS SDK's client settings (the SDK is not served here): the
 * global token generator that signs requests, the default ACL of uploaded objects and the app
 * context. OSSFile uploads with them.
 */
package com.aliyun.mbaas.oss;

import android.content.Context;

import com.aliyun.mbaas.oss.model.AccessControlList;
import com.aliyun.mbaas.oss.model.TokenGenerator;

public class OSSClient {

    /** The storage host of this stand-in; the backend replacement keeps what is put there. */
    public static final String HOST = "upload.oss.example";

    private static TokenGenerator tokenGenerator;
    private static AccessControlList defaultAcl;
    private static Context applicationContext;

    public static void setGlobalDefaultTokenGenerator(TokenGenerator generator) {
        tokenGenerator = generator;
    }

    public static TokenGenerator getGlobalDefaultTokenGenerator() {
        return tokenGenerator;
    }

    public static void setGlobalDefaultACL(AccessControlList acl) {
        defaultAcl = acl;
    }

    public static AccessControlList getGlobalDefaultACL() {
        return defaultAcl;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
