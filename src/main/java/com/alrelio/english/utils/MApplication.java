/*
 * Application subclass holding a static Context reference, set by the setter and readable from
 * anywhere in the app.
 */
package com.alrelio.english.utils;

import android.app.Application;
import android.content.Context;

public class MApplication extends Application {
    /**
     * Null until setCurrentShowingActivity is called; it keeps whatever reference was set last.
     */
    protected static Context currentShowingActivity;

    public static Context getCurrentShowingActivity() {
        return currentShowingActivity;
    }

    public static void setCurrentShowingActivity(Context currentShowingActivity) {
        MApplication.currentShowingActivity = currentShowingActivity;
    }
}
