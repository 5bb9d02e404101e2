/*
 * Mutable event holding a single boolean. The flag is set at construction and can be changed later
 * through setHide before or after the event is posted.
 */
package com.garneno.brushquestionhelper.someInterface;

/**
 * 背诵，听力是否隐藏
 */
public class ReciteListenHideEvent {

    //    是否隐藏
    boolean isHide;

    public ReciteListenHideEvent(boolean isHide) {
        this.isHide = isHide;
    }
    
    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
