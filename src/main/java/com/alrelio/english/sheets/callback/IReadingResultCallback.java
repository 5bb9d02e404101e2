/*
 * Host hook for opening one question, addressed by material index and question index.
 */
package com.alrelio.english.sheets.callback;

public interface IReadingResultCallback {
    void selectQuestion(int materialIndex, int questionIndex);
}
