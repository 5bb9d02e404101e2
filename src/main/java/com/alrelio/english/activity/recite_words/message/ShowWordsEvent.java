/*
 * Event object that pairs a list of word statuses with an int type, both set at construction.
 */
package com.alrelio.english.activity.recite_words.message;

import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public class ShowWordsEvent {
    public List<EnglishWordStatus> list;
    public int type;
    
    public ShowWordsEvent(List<EnglishWordStatus> list , int type){
        this.list = list;
        this.type = type;
    }
}
