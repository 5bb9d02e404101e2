/*
 * Callback for a current paper version lookup: the bean, a coded message, or failure.
 */
package com.garneno.brushquestionhelper.category.inter;

import com.garneno.brushquestionhelper.category.bean.CurrentPaperVersion;

public interface IGetCurrentPaperVersionLister {
    void onSucc(CurrentPaperVersion currentPaperVersion);
    void onMessage(int code, String message);
    void onFail();
}
