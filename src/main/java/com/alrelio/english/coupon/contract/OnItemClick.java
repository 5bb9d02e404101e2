/*
 * Callback that reports the position of a clicked item to its listener.
 */
package com.alrelio.english.coupon.contract;

public interface OnItemClick {

    public void click(int position);
}
