/*
 * Callback that either delivers a DoQuestion list or signals through noData that there is nothing
 * to show.
 */
package com.garneno.brushquestionhelper.someInterface;

import com.garneno.brushquestionhelper.model.DoQuestion;

import java.util.List;

/**
 * Description:
 * 回调获取习题类型数据接口
 */

public interface QuestionTypeDataListener {
    void getQuestionTypeData(List<DoQuestion> doQuestionList);

    void noData();
}
