package com.alrelio.english.contract;

import com.alrelio.english.presenter.BasePresenter;

/**
 * Splash screen: the presenter copies the course database, refreshes the sign-in and restores the
 * user's saved record, and reports each stage to the view.
 */
public interface WelcomeContract {

    interface View {
        void setPresenter(Presenter presenter);

        /** The course database is in place. */
        void loadDataComplete();

        /** The user's saved record was downloaded and imported. */
        void downLoadDataComplete();

        void downLoadDataError();
    }

    interface Presenter extends BasePresenter {
    }
}
