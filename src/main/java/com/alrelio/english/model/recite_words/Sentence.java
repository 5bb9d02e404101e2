/*
 * Holds an English sentence, its Chinese text, an MP3 URL and a word string. Each getter returns
 * an empty string in place of null, so callers get no null from these getters.
 */
package com.alrelio.english.model.recite_words;

public class Sentence {

    private String sentenceEnglish;
    private String sentenceChinese;
    private String sentenceMp3Url;
    private String word;

    public String getSentenceEnglish() {
        // Only the returned value is replaced; passing null to the setter leaves the field null.
        return sentenceEnglish==null ? "" : sentenceEnglish;
    }

    public void setSentenceEnglish(String sentenceEnglish) {
        this.sentenceEnglish = sentenceEnglish;
    }

    public String getSentenceChinese() {
        return sentenceChinese==null ? "" : sentenceChinese;
    }

    public void setSentenceChinese(String sentenceChinese) {
        this.sentenceChinese = sentenceChinese;
    }

    public String getSentenceMp3Url() {
        return sentenceMp3Url==null ? "" : sentenceMp3Url;
    }

    public void setSentenceMp3Url(String sentenceMp3Url) {
        this.sentenceMp3Url = sentenceMp3Url;
    }

    public String getWord() {
        return word==null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
