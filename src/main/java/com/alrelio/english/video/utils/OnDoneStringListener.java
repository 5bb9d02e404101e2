/*
 * Callback for an operation that ends with either a result object or an error message.
 */
package com.alrelio.english.video.utils;

public interface OnDoneStringListener {
    void doneSuccess(Object object);
    void doneFailure(String errMessage);
}
