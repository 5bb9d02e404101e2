/*
 * Declares the View and Presenter for a word's explanation built on Sentence lists. The View has
 * separate callbacks for the first load, for each further load and for reaching the end, and the
 * presenter also handles next, error upload and collecting.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.Sentence;

import java.util.List;

public interface IdentifyWordExplanationContract {
    interface View extends IBaseView{

        void loadDataSuccess(List<Sentence> sentenceList);
        void loadMoreDataSuccess(List<Sentence> sentenceList);
        /**
         * Unlike loadMoreDataSuccess, this end signal still carries a Sentence list.
         */
        void loadToEnd(List<Sentence> sentenceList);
    }

    interface Presenter extends IBasePresenter{

        void loadSentence(List<Sentence> mSentenceList);

        void loadMoreSentence();

        void next(EnglishWordStatus englishWordStatus, int status);

        void uploadErrorWord(String vocabularyId, int reason);

        void collectWord(EnglishWordStatus englishWordStatus);
    }
}
