/*
 * Wraps one Boolean, which may be null because it is boxed, read through getAsVip.
 */
package com.alrelio.english.videoNew.message;

public class VideoOnChickEvent {

    private Boolean asVip;
    public VideoOnChickEvent(Boolean asVip){
        this.asVip=asVip;
    }

    public Boolean getAsVip() {
        return asVip;
    }
}
