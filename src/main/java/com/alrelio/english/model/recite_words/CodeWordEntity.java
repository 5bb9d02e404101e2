/*
 * Holds an integer code and a list of EnglishWord, and never hands callers a null list.
 */
package com.alrelio.english.model.recite_words;

import java.util.ArrayList;
import java.util.List;

public class CodeWordEntity {

    private int code;

    private List<EnglishWord> englishWords;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<EnglishWord> getEnglishWords() {
        // The empty list returned when none is set is new on each call, so items added to it are
        // not kept.
        return englishWords == null ? new ArrayList<>() : englishWords;
    }

    public void setEnglishWords(List<EnglishWord> englishWords) {
        this.englishWords = englishWords;
    }



}
