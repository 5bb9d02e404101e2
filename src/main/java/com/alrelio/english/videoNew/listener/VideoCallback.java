package com.alrelio.english.videoNew.listener;

/**
 * Player events that VideoPlayManager forwards from the SuperPlayerView.
 */
public interface VideoCallback {
    void onFullScreen(boolean isFull);

    void onClickSmallReturnBtn();

    /**
     * The source is prepared and playback begins.
     */
    void onStartPlay();

    void onPlayEnd();

    void onPlayBtnClick();

    /**
     * Position and duration in milliseconds.
     */
    void onProgress(int mCurPosition, int mDuration);

    void onError();

    void onLoading();

    void onLoadEnd();

    /**
     * The saved position is at the very end, so the next lesson should play instead.
     */
    void playNext();
}
