/*
 * Callback for setting the current paper version: success, coded message, or failure.
 */
package com.garneno.brushquestionhelper.category.inter;

public interface ISetCurrentPaperVersionLister {
    void onSucc();
    void onMessage(int code, String message);
    void onFail();
}
