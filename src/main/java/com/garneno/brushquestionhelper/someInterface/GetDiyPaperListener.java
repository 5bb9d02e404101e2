/*
 * Adds a cache method that hands over a DiyPaper list to the plain success and failure signals of
 * UserDoneListener.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.paperRelated.DiyPaper;

import java.util.List;

/**
 * Description:
 * 自己生成的试卷
 */

public interface GetDiyPaperListener extends UserDoneListener{
    void cache(List<DiyPaper> papers);
}
