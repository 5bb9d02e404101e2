/*
 * Per-word record of a number, a word, an int status, a consolidated flag and a status time
 * string. The String getters return empty strings for null.
 */
package com.alrelio.english.model.recite_words;

public class UploadEnglishWordStatus {

    private String number;
    private String word;
    private int status;
    private boolean isConsolidated;
    /**
     * Kept as a plain string; no parsing or format check happens in this class.
     */
    private String statusTime;

    public String getNumber() {
        return number==null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWord() {
        return word==null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isConsolidated() {
        return isConsolidated;
    }

    public void setConsolidated(boolean consolidated) {
        isConsolidated = consolidated;
    }

    public String getStatusTime() {
        return statusTime==null ? "" : statusTime;
    }

    public void setStatusTime(String statusTime) {
        this.statusTime = statusTime;
    }
}
