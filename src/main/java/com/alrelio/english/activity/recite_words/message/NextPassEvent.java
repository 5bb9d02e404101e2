/*
 * Event object that carries the single word status the event refers to.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishWordStatus;

public class NextPassEvent {
    public EnglishWordStatus englishWordStatus;

    public NextPassEvent(EnglishWordStatus englishWordStatus) {
        this.englishWordStatus = englishWordStatus;
    }
}
