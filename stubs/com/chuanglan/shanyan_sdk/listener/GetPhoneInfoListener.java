/*
 * Stand-in for the ShanYan one-key login SDK's listener (the SDK is not served here): the answer to getPhoneInfo (the phone number prefetch), as a
 * code and a message.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
