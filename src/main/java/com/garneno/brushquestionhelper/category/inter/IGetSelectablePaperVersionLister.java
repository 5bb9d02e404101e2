/*
 * Callback for a selectable paper version lookup: the list, a coded message, or failure.
 */
package com.garneno.brushquestionhelper.category.inter;

import com.garneno.brushquestionhelper.category.bean.PaperVersion;

import java.util.List;

public interface IGetSelectablePaperVersionLister {
    void onSucc(List<PaperVersion> paperVersions) ;
    void onMessage(int code, String message);
    void onFail();

}
