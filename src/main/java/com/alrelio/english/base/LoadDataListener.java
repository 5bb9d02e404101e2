/*
 * Callbacks for the start, completion and failure of a data load.
 */
package com.alrelio.english.base;

public interface LoadDataListener {
    void start();

    void complete();

    void error(String errorString);
}
