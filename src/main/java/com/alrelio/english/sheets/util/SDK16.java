/*
 * Forwards a Runnable to View.postOnAnimation, running it on the next animation frame.
 */
package com.alrelio.english.sheets.util;

import android.view.View;

public class SDK16 {
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
