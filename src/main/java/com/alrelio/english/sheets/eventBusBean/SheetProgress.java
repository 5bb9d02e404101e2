/*
 * Mutable holder for one int progress count that starts at 0 and is read and replaced through its
 * getter and setter.
 */
package com.alrelio.english.sheets.eventBusBean;

public class SheetProgress {
    int allProgress=0;

    public int getAllProgress() {
        return allProgress;
    }

    public void setAllProgress(int allProgress) {
        this.allProgress = allProgress;
    }
}
