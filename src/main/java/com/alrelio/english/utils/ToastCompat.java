package com.alrelio.english.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Toast for Android 7.0/7.1, where a toast shown while its window token has gone throws
 * WindowManager.BadTokenException from the toast's internal handler: that handler is wrapped so
 * the exception is dropped instead of crashing the app.
 */
public class ToastCompat {

    public void showToast(Context context, CharSequence text, int duration) {
        android.widget.Toast toast = android.widget.Toast.makeText(context.getApplicationContext(), text, duration);
        hook(toast);
        toast.show();
    }

    private static void hook(android.widget.Toast toast) {
        try {
            Field tnField = android.widget.Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(handler));
        } catch (Exception e) {
            // other Android versions: nothing to wrap
        }
    }

    private static class SafeHandler extends Handler {
        private final Handler impl;

        SafeHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                // the toast's window is gone
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }
}
