/*
 * Callback delivering a QuestionDataApp together with a flag that tells the receiver whether an
 * update is needed.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.app.QuestionDataApp;

/**
 * Description:
 * 用于刷新的listener
 */

public interface GetDataFromNetUpdateListener {
    void getData(QuestionDataApp basePapers, boolean isNeedUpdate);
}
