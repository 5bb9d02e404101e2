/*
 * Pairs a View and a presenter interface for choosing English books. The presenter side takes
 * lists of EnglishBookStatus to upload or change, and the View side declares success and failure
 * callbacks for loading, uploading and changing.
 */
package com.alrelio.english.activity.recite_words.contract;

import com.alrelio.english.coupon.base.IBasePresenter;
import com.alrelio.english.coupon.base.IBaseView;
import com.alrelio.english.model.recite_words.EnglishBookStatus;

import java.util.List;

public interface ChooseBookContract {


    interface View extends IBaseView {

        void loadBookDataSuccess(List<EnglishBookStatus> englishBookStatusList);

        void loadBookDataFailure(String error);

        void uploadStatusAndBookSuccess();

        void uploadStatusAndBookFailure(String error);


        void changeBookSuccess();

        /**
         * Unlike the other two failure callbacks here, this one carries no error text.
         */
        void changeBookFailure();
    }

    interface presenter extends IBasePresenter {


        void uploadStatusAndBook(int status, List<EnglishBookStatus> bookList);

        void changeBook(List<EnglishBookStatus> bookList);

        void loadBookData();

        void setSelected(boolean selected);

    }
}
