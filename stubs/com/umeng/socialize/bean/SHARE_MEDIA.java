/*
 * Stand-in for the UMeng share SDK's platforms (the SDK is not served here): the ones the app
 * offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
