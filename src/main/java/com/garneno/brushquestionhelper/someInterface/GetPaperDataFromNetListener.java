/*
 * Callback delivering a list of PaperApp together with a flag saying whether it is an update.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.app.PaperApp;

import java.util.List;

/**
 * Description:
 * 用于刷新的listener
 */

public interface GetPaperDataFromNetListener {
    void getData(List<PaperApp> papers, boolean isUpdate);
}
