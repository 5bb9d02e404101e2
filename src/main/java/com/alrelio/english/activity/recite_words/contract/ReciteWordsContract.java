/*
 * Declares the View and Presenter for the recite-words screen. Loading words and books leads to a
 * View callback with the book list and MyReciteWordData, or one with a failure message. Loading a
 * book by name leads to a callback with its words.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;

import java.util.List;

public interface ReciteWordsContract {
    interface View extends IBaseView{
        void loadWordAndBookComplete(List<EnglishBookStatus> englishBookStatusList, MyReciteWordData myReciteWordData);

        void loadWordAndBookFailure(String mess);

        /**
         * Receives the word list with an int status, the book name and the vocabulary total.
         */
        void loadBookInfoComplete(List<EnglishWordStatus> wordList, int status, String bookName,int vocabularySum);
    }

    interface Presenter extends IBasePresenter{

        void loadWordAndBook();

        void loadBookInfo(String bookName , int sumOfMonTimes);

    }
}
