/*
 * Contract for presenters: each implementer begins its work in start().
 */
package com.alrelio.english.presenter;

public interface BasePresenter {
    void start();
}
