package com.alrelio.english.videoNew.presenter;

import android.app.Activity;

import com.alrelio.english.videoNew.contract.CourseVideoContract;

/**
 * Presenter of the course screen. It hands itself to the view on construction; the screen loads
 * its data itself, so start() has nothing to do.
 */
public class CourseVideoPresenter implements CourseVideoContract.Presenter {
    private CourseVideoContract.View view;
    private Activity activity;

    public CourseVideoPresenter(CourseVideoContract.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }
}
