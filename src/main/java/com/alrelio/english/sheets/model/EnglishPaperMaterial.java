package com.alrelio.english.sheets.model;

import java.io.Serializable;
import java.util.List;

/**
 * One passage of a paper with its questions. content holds one paragraph per line ("\n"); a line
 * may end with "##" and the name of a mipmap picture. analysis and comment are "off" when absent.
 */
public class EnglishPaperMaterial implements Serializable {
    private String title;
    private String content;
    private String analysis;
    private String comment;
    private Integer questionCount;
    private List<EnglishPaperQuestion> questions;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getComment() {
        return comment;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public List<EnglishPaperQuestion> getQuestions() {
        return questions;
    }
}
