/*
 * Callback with two separate deliveries: one for a list of QuestionApp and one for a list of
 * MaterialApp.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.app.MaterialApp;
import com.garneno.brushquestionhelper.model.app.QuestionApp;

import java.util.List;

/**
 * Description:
 * 创造习题的接口
 */

public interface TakingQuestionListener {
    /**
     * 获取初次创造的基础习题
     * @param questions
     */
    void getBaseQuestions(List<QuestionApp> questions);
    /**
     * Counterpart of getBaseQuestions for the MaterialApp list.
     */
    void getBaseMaterials(List<MaterialApp> materials);
}
