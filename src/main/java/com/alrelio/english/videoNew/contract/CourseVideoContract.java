/*
 * Pairs the course screen's view, bound to its presenter type through IBaseView, with a presenter
 * interface that adds nothing to IBasePresenter.
 */
package com.alrelio.english.videoNew.contract;

import androidx.fragment.app.Fragment;

import com.alrelio.english.video.view.IBaseView;
import com.alrelio.english.videoNew.presenter.IBasePresenter;

import java.util.List;

/**
 * The course screen (VideoNewActivity) and its presenter (CourseVideoPresenter).
 */
public interface CourseVideoContract {

    interface View extends IBaseView<Presenter> {
        void showPurchasedView();

        void showNoPurchasedView(boolean b);

        void downloadingView();

        void showAddedView();

        void refreshLoginView();

        void setDataSuccess(List<Fragment> fragmentList, List<String> listTitle);
    }

    /**
     * Declares no methods of its own, so the view can only call what IBasePresenter provides.
     */
    interface Presenter extends IBasePresenter {
    }
}
