package com.alrelio.english.coupon.base;

import android.content.Context;

/**
 * Base of the MVP presenters: keeps the view and its context, and hands itself to the view.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mView;
    protected Context context;

    public void setView(Context context, V view) {
        this.context = context;
        this.mView = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }
}
