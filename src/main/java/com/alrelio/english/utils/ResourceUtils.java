package com.alrelio.english.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resource ids looked up by name, and unit conversion.
 */
public class ResourceUtils {

    /** Id of the mipmap of the given name, 0 if there is none. */
    public static int getDrawableIdByStringFromMip(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /** Id of the drawable of the given name, 0 if there is none. */
    public static int getDrawableIdByString(Context context, String name) {
        if (name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Pixels to dp on this device's screen. */
    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
