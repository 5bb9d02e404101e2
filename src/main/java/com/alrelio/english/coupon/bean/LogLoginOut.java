package com.alrelio.english.coupon.bean;

/**
 * Posted when the user leaves the account: deleted is true when the account was deleted,
 * signOut when the user signed out (or withdrew the agreement).
 */
public class LogLoginOut {
    private boolean deleted;
    private boolean signOut;

    public LogLoginOut(boolean deleted, boolean signOut) {
        this.deleted = deleted;
        this.signOut = signOut;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSignOut() {
        return signOut;
    }
}
