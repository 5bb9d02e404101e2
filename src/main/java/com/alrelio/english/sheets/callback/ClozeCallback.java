/*
 * Host hooks for the cloze answer card: submit the test or jump to one question.
 */
package com.alrelio.english.sheets.callback;

public interface ClozeCallback {
    void finishTest();
    void selectQuestion(int index);
}
