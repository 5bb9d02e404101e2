/*
 * Stand-in for the alibaba feedback SDK's permission interrupt (the SDK is not served here):
 * asked before the feedback page requests a permission ("camera", "album").
 */
package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;

public interface IPermissionRequestInterrupt {

    void interrupt(Context context, String style, String[] permissions, InterruptCallback callback);
}
