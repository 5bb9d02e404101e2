/*
 * Declares a View and Presenter in which loadData takes an EnglishWordStatus list and loadMoreData
 * takes nothing. The View has callbacks for the first load, each further load and the end.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import java.util.List;

public interface ShowWordsContract {

    interface View extends IBaseView{

        void loadDataSuccess(List<EnglishWordStatus> englishWordStatusList);
        void loadMoreDataSuccess(List<EnglishWordStatus> englishWordStatusList);
        /**
         * Unlike the other View callbacks here, this one carries no list.
         */
        void loadToEnd();
    }

    interface Presenter extends IBasePresenter{

        void loadData(List<EnglishWordStatus> mEnglishWordStatusList);
        void loadMoreData();
    }
}
