/*
 * Stand-in for the aliyun mbaas OSS SDK's signing helper (the SDK is not served here): the
 * "OSS <accessKey>:<signature>" value of an Authorization header, the signature being the Base64
 * HMAC-SHA1 of content under secretKey. With no secret key there is nothing to sign with, and it
 * answers null (the upload then goes unsigned).
 */
package com.aliyun.mbaas.oss.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSToolKit {

    public static String generateToken(String accessKey, String secretKey, String content) {
        if (secretKey == null || secretKey.isEmpty()) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return "OSS " + accessKey + ":" + Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
