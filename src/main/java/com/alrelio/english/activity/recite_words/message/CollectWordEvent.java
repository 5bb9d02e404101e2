/*
 * Event object that carries a word status and an int type. The one-argument constructor leaves
 * type at its default of 0, so receivers see type 0 for events built that way.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishWordStatus;

public class CollectWordEvent {
    public EnglishWordStatus englishWordStatus;
    public int type;

    public CollectWordEvent(EnglishWordStatus englishWordStatus, int type) {
        this.englishWordStatus = englishWordStatus;
        this.type = type;
    }

    public CollectWordEvent(EnglishWordStatus englishWordStatus) {
        this.englishWordStatus = englishWordStatus;
    }
}
