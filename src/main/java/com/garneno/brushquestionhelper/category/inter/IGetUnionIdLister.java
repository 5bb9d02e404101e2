/*
 * Callback for a union id lookup: the id, a coded message, or failure.
 */
package com.garneno.brushquestionhelper.category.inter;

public interface IGetUnionIdLister {
    void onFail();
    void onSucc(String unionId);
    void onMessage(int code,String msg);
}
