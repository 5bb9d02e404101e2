package com.alrelio.english.utils;

import android.content.Context;

import com.alrelio.english.model.OnlineParamModel;

/**
 * Whether the video module may be shown at all: the online parameter "showVideo" must be "on".
 * The video switch (SwitchVideShowUtil) is checked separately by the callers.
 */
public class VideoModuleVisibilityUtil {

    public static boolean shouldShowVideoModule(Context context) {
        return OnlineParamModel.getInstance().showVideo();
    }
}
