/*
 * Declares a View and Presenter in which loading takes an Android Context and the View receives
 * the whole result in one callback.
 */
package com.alrelio.english.activity.recite_words.contract;

import android.content.Context;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;

import java.util.List;

public interface MyWordContract {
    interface View extends IBaseView{
            /**
             * Delivers MyReciteWordData, four EnglishWordStatus lists and the login and VIP flags
             * together. The lists share one type, so argument order must be kept straight.
             */
            void loadDataComplete(MyReciteWordData myReciteWordData,List<EnglishWordStatus> newWordsNumList,List<EnglishWordStatus> reviewWordNumList
                    ,List<EnglishWordStatus> rePassWordsList,
                    List<EnglishWordStatus> collectWordList,boolean isLogin,boolean isVip);
    }

    interface Presenter extends IBasePresenter{

        void loadData(Context context);

        void saveCollectWords(List<EnglishWordStatus> sentenceList);
    }
}
