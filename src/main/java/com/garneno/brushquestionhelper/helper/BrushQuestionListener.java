/*
 * Callback base for loading one question data set; each hook's default does nothing, so overriding
 * is optional.
 */
package com.garneno.brushquestionhelper.helper;

import com.garneno.brushquestionhelper.model.app.QuestionDataApp;

public abstract class BrushQuestionListener {

    public void start() {

    }

    public  void getData (QuestionDataApp beans) {

    }

    public  void error (int errorCode,String error) {

    }

}
