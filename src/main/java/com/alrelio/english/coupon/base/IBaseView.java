package com.alrelio.english.coupon.base;

/**
 * MVP view; the presenter hands itself to the view through setPresenter when BasePresenter.setView
 * is called (NewBaseActivity and the base fragments implement it).
 */
public interface IBaseView {

    void setPresenter(IBasePresenter presenter);
}
