package com.alrelio.english.sheets.model;

import java.io.Serializable;

/**
 * One question. title may end with "##" and a mipmap picture name; answer is "A" to "D"; optionD
 * is "-" for a question with three options. selectOption is the learner's choice.
 */
public class EnglishPaperQuestion implements Serializable {
    private String questionId;
    private String title;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String answer;
    private String analysis;
    private String selectOption;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getSelectOption() {
        return selectOption;
    }

    public void setSelectOption(String selectOption) {
        this.selectOption = selectOption;
    }

    /**
     * True when the chosen option is the answer.
     */
    public boolean isCorrect() {
        return selectOption != null && selectOption.equals(answer);
    }
}
