/*
 * Declares the View and Presenter for a pass result. The presenter uploads my data, uploads pass
 * data with an int status and a word list, and saves collected words.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface WordPassResultContract {
    interface View extends IBaseView{

        void uploadMyDataComplete();

        void uploadPassDataSuccess();
        /**
         * Only the pass-data upload has a failure callback, and it carries the error as a String.
         */
        void uploadPassDataFailure(String error);
    }

    interface Presenter extends IBasePresenter{

        void uploadMyData();

        void uploadPassData(int status, List<EnglishWordStatus> sentenceList);

        void saveCollectWords(List<EnglishWordStatus> sentenceList);
    }
}
