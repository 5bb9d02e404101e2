/*
 * Stand-in for the UnionPay SDK's safety keyboard (the SDK is not served here), the owner of the
 * app's UPSaftyKeyboard$1: it draws no keys; show(), hide() and setCurrentEditor() go as messages
 * 0, 1 and 2 through a main-thread Handler to UPSaftyKeyboard$1, which calls the listeners, and
 * access$14800 finishes hiding.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Looper;

public class UPSaftyKeyboard {

    public interface OnShowListener {
        void onShow();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnEditorChangedListener {
        void onEditorChanged(int editor);
    }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangedListener editorChangedListener;
    int currentEditor = -1;
    private boolean shown;
    private final Handler handler = new Handler(Looper.getMainLooper(), new UPSaftyKeyboard$1(this));

    public void setOnShowListener(OnShowListener listener) {
        showListener = listener;
    }

    public void setOnHideListener(OnHideListener listener) {
        hideListener = listener;
    }

    public void setOnEditorChangedListener(OnEditorChangedListener listener) {
        editorChangedListener = listener;
    }

    public void show() {
        shown = true;
        handler.sendEmptyMessage(0);
    }

    public void hide() {
        handler.sendEmptyMessage(1);
    }

    public void setCurrentEditor(int editor) {
        handler.obtainMessage(2, editor, 0).sendToTarget();
    }

    public boolean isShown() {
        return shown;
    }

    static void access$14800(UPSaftyKeyboard keyboard) {
        keyboard.shown = false;
    }
}
