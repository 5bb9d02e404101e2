/*
 * Stand-in for the ShanYan one-key login SDK's listener (the SDK is not served here): whether the sign-in page could be opened, as a
 * code and a message.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
