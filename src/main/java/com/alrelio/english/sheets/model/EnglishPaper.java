/*
 * Holds one paper loaded from JSON, with its fields exposed through getters. completeTime is the
 * only field that has a setter.
 */
package com.alrelio.english.sheets.model;

import java.io.Serializable;
import java.util.List;

/**
 * A reading or cloze paper from assets/papers.json. type is "Reading" or "Cloze".
 */
public class EnglishPaper implements Serializable {
    private String paperId;
    private String title;
    private String tag;
    private String type;
    /**
     * Read as stored and never recomputed from the materials list.
     */
    private int questionCount;
    private String completeTime;
    /**
     * The passage type is Serializable too, so a whole paper can be put into an Intent or Bundle
     * as a Serializable extra.
     */
    private List<EnglishPaperMaterial> materials;

    public String getPaperId() {
        return paperId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public List<EnglishPaperMaterial> getMaterials() {
        return materials;
    }
}
