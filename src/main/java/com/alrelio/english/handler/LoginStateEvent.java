/*
 * Carries a public isLogin flag set when the event is created.
 */
package com.alrelio.english.handler;

/**
 * 登录失败或成功后的事件
 */

public class LoginStateEvent {
    public boolean isLogin;

    public LoginStateEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
