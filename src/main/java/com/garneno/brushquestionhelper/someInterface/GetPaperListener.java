/*
 * Callback reporting a list of OfficialTestPaper with a separate total count, or a failure with a
 * code and message.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.paperRelated.OfficialTestPaper;

import java.util.List;

public interface GetPaperListener {
    void success(List<OfficialTestPaper> paperList, int total);

    void failure(int code, String msg);
}
