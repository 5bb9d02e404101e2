/*
 * Declares the View and Presenter for passing words. The presenter takes a word list and records
 * each completed word, and the View shows an int error code, the list or one word.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface WordPassContract {
    interface View extends IBaseView{

        void showError(int error);

        void showWordList();

        /**
         * Passes the word with its index, the total, and the recognized and unrecognized sums as
         * plain ints.
         */
        void showWord(EnglishWordStatus englishWordStatus,int currentWordIndex,int sum, int recognizedWordSum, int unRecognizedWordSum);

    }

    interface Presenter extends IBasePresenter{

        void getWordFromList(List<EnglishWordStatus> list);

        void recognitionCompletedWord(EnglishWordStatus englishWordStatus);
    }
}
