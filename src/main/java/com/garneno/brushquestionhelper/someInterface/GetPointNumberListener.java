/*
 * Callback that hands a single integer count back to the caller.
 */
package com.garneno.brushquestionhelper.someInterface;

/**
 * Description:
 * 回调获取知识点的错题数量
 */

public interface GetPointNumberListener {
    void getNumber(int number);
}
