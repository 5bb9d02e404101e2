/*
 * Stand-in for the ShanYan one-key login SDK's listener (the SDK is not served here): the answer to init, as a
 * code and a message.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
