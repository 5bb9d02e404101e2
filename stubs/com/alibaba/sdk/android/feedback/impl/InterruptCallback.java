/*
 * Stand-in for the alibaba feedback SDK's permission callback (the SDK is not served here): the
 * app's answer to a permission interrupt, go on with the request or stop it.
 */
package com.alibaba.sdk.android.feedback.impl;

public interface InterruptCallback {

    void goOnRequest();

    void stopRequest();
}
