/*
 * Stand-in for the UMeng share SDK's image (the SDK is not served here): a drawable resource of
 * the app used as a share's thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
