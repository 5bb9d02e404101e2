package com.alrelio.english.coupon.base;

/**
 * Base of the MVP fragments of the word-reciting screens; the same as BaseFragment.
 */
public abstract class NewBaseFragment<P extends IBasePresenter> extends BaseFragment<P> {
}
