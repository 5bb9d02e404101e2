/*
 * Declares a View and Presenter pair around a single upload call that takes an int status and an
 * EnglishWordStatus list, with one success callback and one failure callback that carries a
 * String.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface ChooseStatusContract{

    interface View extends IBaseView {
        void uploadStatusAndBookSuccess();

        void uploadStatusAndBookFailure(String error);
    }

    interface Presenter extends IBasePresenter{

        void uploadStatusAndBook(int status , List<EnglishWordStatus> sentenceList);
    }
}
