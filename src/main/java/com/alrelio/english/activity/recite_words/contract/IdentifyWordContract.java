/*
 * Declares the View and presenter for identifying words. The presenter pulls words from a list by
 * word type, saves and restores data under a String key, saves collected and temporary data, and
 * records a completed word. The View declares callbacks for a word list, a single word and a
 * finished save.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface IdentifyWordContract {
   interface View extends IBaseView{


       void showWordList(List<EnglishWordStatus> englishWordStatusList,int wordType, int currentSentenceIndex, int sum, List<EnglishWordStatus> textMasterList);

       /**
        * Besides the word and its position out of the total, this passes the recognized and
        * unrecognized counts as two ints.
        */
       void showWord(EnglishWordStatus englishWordStatus,int currentSentenceIndex, int sum, int recognizedNum, int unRecognizedNum);

       void saveCollectWordsComplete();
   }


    interface presenter extends IBasePresenter{

        void getWordFromList(List<EnglishWordStatus> englishWordStatusList,int wordType);


        void saveMyData(String key);

        void getCacheData(String key);

        void saveCollectWords(List<EnglishWordStatus> sentenceList);

        void saveTempData(int wordType);

        void recognitionCompletedWord(EnglishWordStatus englishWordStatus);
    }
}
