/*
 * Declares a View and Presenter pair in which each presenter call takes one EnglishWordStatus. The
 * View declares one completion callback for recognized words and one for too-simple words.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

public interface IdentifyWordFContract {

    interface View extends IBaseView{

        void setRecognizedComplete();

        void setTooSimpleWordComplete();
    }

    interface Presenter extends IBasePresenter{

        void setRecognizedWord1(EnglishWordStatus englishWordStatus);

        void setTooSimpleWord(EnglishWordStatus englishWordStatus);

        void setUnRecognizedWord1(EnglishWordStatus englishWordStatus);
    }

}
