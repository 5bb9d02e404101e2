/*
 * Carries no data; the class type alone is the message.
 */
package com.alrelio.english.videoNew.message;

public class VideoShowPurchaseEvent {
    public VideoShowPurchaseEvent(){

    }
}
