/*
 * Callback with a bare success or failure signal and no payload.
 */
package com.garneno.brushquestionhelper.someInterface;

/**
 * Description:
 * 回调用户操作是否成功接口
 */

public interface UserDoneListener {
    void success();
    void failure();
}
