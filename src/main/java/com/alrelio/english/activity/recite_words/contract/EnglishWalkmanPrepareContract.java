/*
 * Declares a View and Presenter pair in which the presenter loads words and saves a list of
 * collected words.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface EnglishWalkmanPrepareContract {
    interface View extends IBaseView {

        /**
         * Delivers four EnglishWordStatus lists in one call, and because all four share one type,
         * implementers must keep their order straight.
         */
        void loadWordComplete(List<EnglishWordStatus> one, List<EnglishWordStatus> two, List<EnglishWordStatus> three,List<EnglishWordStatus> four);
    }

    interface Presenter extends IBasePresenter {


        void loadWord();

        void saveCollectWords(List<EnglishWordStatus> wordList);
    }
}
