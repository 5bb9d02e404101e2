/*
 * Event object that carries one boolean, isOld, set at construction.
 */
package com.alrelio.english.activity.recite_words.message;

public class SyncFreeData {

    public boolean isOld;

    public SyncFreeData(boolean isOld) {
        this.isOld = isOld;
    }
}
