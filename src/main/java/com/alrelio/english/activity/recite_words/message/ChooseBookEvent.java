/*
 * Event object about choosing books, built in one of two ways: with a single book and the isAdd
 * flag, or with a whole list of book statuses. Each constructor leaves the other fields at their
 * defaults, and type is never set here.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishBookStatus;

import java.util.List;

public class ChooseBookEvent {
    public EnglishBookStatus englishBook;
    public boolean isAdd;
    public int type;
    public List<EnglishBookStatus> list;

    public ChooseBookEvent(EnglishBookStatus englishBook, boolean isAdd) {
        this.englishBook = englishBook;
        this.isAdd = isAdd;
    }

    public ChooseBookEvent(List<EnglishBookStatus> list) {
        this.list = list;
    }
}
