/*
 * Declares the View and Presenter for the walkman screen. The Presenter offers only stepping
 * backward and forward plus a sort driven by an int setting, while the View declares dialogs,
 * player control and several word-display callbacks.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

public interface EnglishWalkmanContract {


    interface View extends IBaseView {


        void showVipDialog();

        /**
         * Receives the word along with its current index and the total count as separate ints.
         */
        void showWord(EnglishWordStatus englishWordStatus, int currentVocabularyIndex, int vocabularySum);


        void showLoginDialog();

        void showFirstWord();

        void stopPlayer();

        void showFinallyWord();

        void showNormalWord();

        void playFinallyWord();

        void showSingleWord();
    }

    interface Presenter extends IBasePresenter{

        void toFormer();
        void toNext();

        void sortList(int repeatPlaySetting);


    }
}
