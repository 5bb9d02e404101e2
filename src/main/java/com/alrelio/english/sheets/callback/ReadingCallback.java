/*
 * Host hooks for reading dialogs: switch material, open the answer card, submit, or open a
 * question.
 */
package com.alrelio.english.sheets.callback;

public interface ReadingCallback {
    void changeMaterial(int materialIndex);
    void showAnswerCard();
    void finishTest();
    void selectQuestion(int materialIndex, int questionIndex);
}
