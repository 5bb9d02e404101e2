/*
 * Stand-in for the ShanYan one-key login SDK's listener (the SDK is not served here): the outcome of the sign-in page (a token on success), as a
 * code and a message.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
