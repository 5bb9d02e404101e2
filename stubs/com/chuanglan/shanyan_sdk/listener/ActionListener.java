/*
 * Stand-in for the ShanYan one-key login SDK's listener (the SDK is not served here): the
 * actions the user takes on the sign-in page.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {

    void ActionListner(int exitCode, int type, String msg);
}
