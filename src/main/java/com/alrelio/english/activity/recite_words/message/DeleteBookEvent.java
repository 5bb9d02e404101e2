/*
 * Event object that carries the single book status the event refers to.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishBookStatus;

public class DeleteBookEvent {

    public EnglishBookStatus englishBookStatus;

    public DeleteBookEvent(EnglishBookStatus englishBookStatus) {
        this.englishBookStatus = englishBookStatus;
    }
}
