package com.alrelio.english.coupon.base;

/**
 * Marker of the presenters in the MVP screens built on NewBaseActivity/NewBaseFragment.
 */
public interface IBasePresenter {
}
