/*
 * Declares a View and Presenter for a learning summary. The presenter uploads a word list and also
 * offers reviewing and studying the next words, while the View declares argument-free completion
 * and failure callbacks.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface SummaryOfLearningContract {
    interface View extends IBaseView{

        void uploadWordsComplete();

        void uploadWordsFailure();
    }

    interface Presenter extends IBasePresenter{

        void uploadWords(List<EnglishWordStatus> list);

        void reviewWords();

        void studyNextWords();
    }
}
