/*
 * Declares the View and Presenter for preparing a pass. Both presenter loads take an Android
 * Context. One has a View callback receiving words plus login and VIP flags, and the other
 * receives MyReciteWordData and a PassSituationNum list.
 */
package com.alrelio.english.activity.recite_words.contract;

import android.content.Context;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.PassSituationNum;

import java.util.List;

public interface WordPassPrepareContract {
    interface View extends IBaseView{

        void loadPassWordComplete(List<EnglishWordStatus> englishWordStatusList, boolean isLogin,boolean isVip);

        void loadMyDataComplete(MyReciteWordData myReciteWordData, List<PassSituationNum> passSituationList);
    }

    interface Presenter extends IBasePresenter{

        void loadPassWord(Context context);

        void loadMyData(Context context);

    }
}
