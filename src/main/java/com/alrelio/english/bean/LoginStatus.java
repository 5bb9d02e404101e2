package com.alrelio.english.bean;

/**
 * Whether a user is signed in, with that user and the phone number used.
 */
public class LoginStatus {
    private boolean status;
    private LocalUser loginUser;
    private String loginStatusPhone;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public LocalUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LocalUser loginUser) {
        this.loginUser = loginUser;
    }

    public String getLoginStatusPhone() {
        return loginStatusPhone;
    }

    public void setLoginStatusPhone(String loginStatusPhone) {
        this.loginStatusPhone = loginStatusPhone;
    }
}
