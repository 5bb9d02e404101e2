/*
 * Generic view contract that receives its presenter of type T.
 */
package com.alrelio.english.video.view;

public interface IBaseView<T> {

    void setPresenter(T presenter);

}
