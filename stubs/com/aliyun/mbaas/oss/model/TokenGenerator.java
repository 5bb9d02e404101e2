/*
 * Stand-in for the aliyun mbaas OSS SDK's token generator (the SDK is not served here): signs one
 * request from its method, Content-MD5, Content-Type, Date, x-oss headers and resource.
 */
package com.aliyun.mbaas.oss.model;

public interface TokenGenerator {

    String generateToken(String httpMethod, String md5, String type, String date, String xoss, String resource);
}
