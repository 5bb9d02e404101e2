package com.alrelio.english.videoNew.contract;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.video.view.IBaseView;
import com.alrelio.english.videoNew.listener.VideoPlayEventListener;
import com.alrelio.english.videoNew.presenter.IBasePresenter;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * The player screen (VideoPlayNewFragment) and its presenter (VideoPlayPresenter).
 */
public interface VideoPlayContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Playback started; complete is true for a video, false for an audio-only source.
         */
        void startPlayView(boolean complete);

        void completePlayView();

        /**
         * Played share in percent (0 to 100).
         */
        void showProgress(int progress);

        /**
         * msg is "net_failed" when offline, otherwise "time_failed".
         */
        void reportErrorView(String msg, boolean hadPlayed);

        void showTopView();

        void hideTopView();

        void showAdView(int adType, StudyBanner studyBanner);

        void hideAdView();

        void isPlaying();

        void onFullScreen(boolean full);

        void getRealTime(Long time);

        void onPlayNext();

        void onClose();

        void setVideoPlayEventListener(VideoPlayEventListener videoPlayEventListener);
    }

    interface Presenter extends IBasePresenter {
        void initVideoInfo(SuperPlayerView videoView, LinearLayout bottomLayout, ImageView settingImage);

        void clickFullScreen();

        void stopPlay();

        /**
         * url is the lesson's stream address; it is also the tag the resume position is kept under.
         */
        void startPlay(String url);

        String getCheckUrl(String url);

        void showMediaController();

        void hideMediaController();

        void reGetTime();
    }
}
