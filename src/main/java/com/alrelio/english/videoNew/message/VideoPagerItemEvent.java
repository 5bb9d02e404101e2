/*
 * Carries one int set at construction and returned unchanged by getItemPager.
 */
package com.alrelio.english.videoNew.message;

public class VideoPagerItemEvent {
    int itemPager;
    public VideoPagerItemEvent(int itemPager) {
        this.itemPager=itemPager;
    }

    public int getItemPager() {
        return itemPager;
    }
}
