/*
 * Mutable event that pairs a list of string ids with a type marker, which tells the receiver how
 * to read those ids.
 */
package com.garneno.brushquestionhelper.someInterface;

import java.util.List;

/**
 * Description:
 * 从知识卡片跳转到易错自动组卷
 */

public class ToFalliblePointEvent {
    
    /**
     * The constructor and the setter keep the given list reference. Changes the sender makes to
     * that list later are visible to the receiver.
     */
    private List<String> someIDs;    
    private String questionFromType; //list表示试题类型的id ，point表示知识点id
    
    public ToFalliblePointEvent(List<String> someIDs, String questionFromType) {
        this.someIDs = someIDs;
        this.questionFromType = questionFromType;
    }

    public String getQuestionFromType() {
        return questionFromType;
    }

    public void setQuestionFromType(String questionFromType) {
        this.questionFromType = questionFromType;
    }
    
    public List<String> getSomeIDs() {
        return someIDs;
    }

    public void setSomeIDs(List<String> someIDs) {
        this.someIDs = someIDs;
    }
}
