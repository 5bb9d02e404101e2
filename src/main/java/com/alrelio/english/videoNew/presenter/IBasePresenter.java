package com.alrelio.english.videoNew.presenter;

/**
 * @Description 基于Mvp模式下的Presenter基类
 */

public interface IBasePresenter {
    /**
     * 启动presenter
     */
    void start();
}
