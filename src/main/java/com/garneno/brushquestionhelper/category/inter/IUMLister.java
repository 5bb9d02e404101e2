/*
 * Receiver for error message text that callers want uploaded.
 */
package com.garneno.brushquestionhelper.category.inter;

public interface IUMLister {
    void uploadErrorMessage(String errorMessage);
}
