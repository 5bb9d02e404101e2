/*
 * Event object that carries one word status, which the sender sets at construction.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishWordStatus;

public class ChangeWordEvent {
    
    public EnglishWordStatus englishWordStatus;

    public ChangeWordEvent(EnglishWordStatus englishWordStatus) {
        this.englishWordStatus = englishWordStatus;
    }
}
