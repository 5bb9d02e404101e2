/*
 * Declares the View and Presenter for preparing word identification. The presenter extracts words,
 * loads a book's words by name and saves collected words, and the View declares a callback for
 * each of these.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface IdentifyWordPrepareContract {
    interface View extends IBaseView{

        /**
         * Hands back the extracted list together with an int position.
         */
        void extractWordComplete(List<EnglishWordStatus> sentenceList, int position);

        /**
         * Delivers four lists of the same type, so their order must be kept consistent between
         * caller and View.
         */
        void loadBookWordCompleted(List<EnglishWordStatus> one, List<EnglishWordStatus> two, List<EnglishWordStatus> three, List<EnglishWordStatus> four);

        void saveCollectWordsComplete();
    }

    interface Presenter extends IBasePresenter{

        void extractWord();

        void loadBookWord(String bookName);

        void saveCollectWords(List<EnglishWordStatus> sentenceList);
    }
}
