/*
 * Stand-in for the ShanYan one-key login SDK (not served here): a sign-in service that logs a
 * user in through the mobile carrier, which is not available here. Every call that would reach
 * the service answers, on the main thread, with NOT_AVAILABLE; no sign-in page opens, so the
 * login listener and action listener are never called and finishAuthActivity has nothing to
 * close. The app then falls back to its own phone-number login.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    public static final int NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE_MESSAGE = "one-key login is not available here";

    private static OneKeyLoginManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ShanYanUIConfig config;
    private ActionListener actionListener;
    private CheckBox privacyCheckBox;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        main.post(() -> listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /** The privacy box of the sign-in page; unticked, as no page has been shown. */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null && context != null) {
            privacyCheckBox = new CheckBox(context);
        }
        return privacyCheckBox;
    }

    public void finishAuthActivity() {
    }
}
