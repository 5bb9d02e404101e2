package com.garneno.brushquestionhelper.someInterface;

import android.content.Context;

/**
 * Posted by the question bank to the app: type names the operation the app should carry out,
 * fromType and someId say where it came from.
 */
public class QuestionBankOperationEvent {
    public int type;
    public int fromType;
    public int someId;
    public Context context;

    public QuestionBankOperationEvent(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setSomeId(int someId) {
        this.someId = someId;
    }
}
