/*
 * Wraps one MediaPlayer in a lazily created singleton so only one clip plays at a time. play
 * points it at an AuView, loads a local file through changePath and starts playback. A timer sends
 * the current position to that view every half second while audio plays, and onCompletion releases
 * the player and calls the view's onFinish. A separate OneOfPlayerView records which UI element
 * owns playback, and setActiveView silences the old owner when ownership moves.
 */
package com.alrelio.english.video.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 确保同一时间，只有一个语音播放
 */
public class AuPlayer implements MediaPlayer.OnCompletionListener {

    private static AuPlayer auPlayer;

    /**
     * This is null after stop or completion; changePath builds a new player the next time it is
     * needed.
     */
    private MediaPlayer mPlayer;

    private String path;

    private OneOfPlayerView activeView;

    private AuView auView;

    private Timer timer;

    public static AuPlayer getInstance() {

        if (auPlayer == null) {
            auPlayer = new AuPlayer();
        }
        return auPlayer;
    }

    /**
     * Unlike shutUp, this also cancels the timer, so the next getInstance creates a fresh player
     * and timer.
     */
    public static void destroy() {
        if (auPlayer == null) {
            return;
        }
        auPlayer.shutUP();
        auPlayer.timer.cancel();
        auPlayer = null;
    }

    public static void shutUp() {
        if (auPlayer != null) {
            auPlayer.shutUP();
        }
    }

    /**
     * Uses the existing singleton and does not create one, so getInstance must have been called
     * first.
     */
    public static void play(AuView auView,String s) {

        auPlayer.setAuView(auView);
        auPlayer.changePath(s);
        auPlayer.start();
    }

    private AuPlayer() {

        initPlayer();

        timer = new Timer();
        // The first tick runs after 3 ms and later ticks every 500 ms, all on the timer's own
        // thread.
        timer.schedule(timerTask, 3, 500);
    }

    private void initPlayer() {

        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(this);
    }

    public void pause() {

        if (mPlayer == null) {
            return;
        }
        mPlayer.pause();
    }

    /**
     * There is no null check, so this must follow changePath, which rebuilds a released player.
     */
    public void start() {

        mPlayer.start();


    }

    public void seekTo(int position) {

        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    private void stop() {

        if (mPlayer == null) {
            return;
        }
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * The owning view is told to stop before the player is released.
     */
    private void shutUP() {


        if (activeView != null) {
            activeView.shutUp();
            activeView = null;
        }

        stop();


    }

    /**
     * Runs on the timer thread. Copying the fields into locals keeps a concurrent stop, which
     * nulls mPlayer, from breaking the null check. An IllegalStateException from a player released
     * between the check and the call is caught and printed.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            try {
                AuView view = auView;
                MediaPlayer player = mPlayer;
                if (view != null && player != null && player.isPlaying()) {

                    view.setPosition(player.getCurrentPosition());
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    };

    public String getPath() {
        return path;
    }

    /**
     * Returns 0 when no view owns playback; otherwise it returns the owner's own state value.
     */
    public int getState() {

        if (activeView == null) {
            return 0;
        } else {
            return activeView.getState();
        }
    }

    /**
     * Resets the player when one exists, or builds a new one after stop released it. The stream is
     * closed in finally whether or not setDataSource succeeds. prepare then loads the clip
     * synchronously, and load errors are only printed, which leaves the player unprepared.
     */
    public void changePath(String mPath) {


        path = mPath;

        if (mPlayer == null) {
            initPlayer();
        }else{
            mPlayer.reset();
        }


        File file = new File(mPath);
        Log.e("allFileLen", "-file-->" + file.length());

        try {

            FileInputStream fis = new FileInputStream(file);
            try {
                FileDescriptor fd = fis.getFD();
                mPlayer.setDataSource(fd);
            } finally {
                fis.close();
            }
            mPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


    }


    /**
     * Releases the player first, so the view's onFinish sees mPlayer as null and getDuration
     * returns 0.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

        Log.e("onCompletion", "--->");
        stop();
        if (auView != null) {

            auView.onFinish();
        }

    }

    /**
     * A new owner stops playback, makes the old owner shut up, and gets state 12. The same owner
     * gets 0 for a different path and 11 for the same path. In the same-owner branch mPath must
     * not be null because equals is called on it.
     */
    public void setActiveView(OneOfPlayerView view, String mPath) {


        if (activeView != view) {

            this.path = mPath;

            if (activeView != null) {
                stop();
                activeView.shutUp();
            }

            view.beActive(12);

            activeView = view;
        } else {

            if (!mPath.equals(path)) {
                this.path = mPath;
                activeView.beActive(0);
            } else {
                view.beActive(11);
            }
        }
    }

    /**
     * Swaps the owner without calling shutUp or beActive on either view.
     */
    public void resetActiveView(OneOfPlayerView view) {
        this.activeView = view;
    }

    public void setAuView(AuView auView) {

        this.auView = auView;
    }


    public interface AuView {

        void setPosition(int position);

        void onFinish();
    }

    public interface OneOfPlayerView {

        void beActive(int state);

        void shutUp();

        int getState();
    }

    public int getDuration() {
        if (mPlayer == null) {
            return 0;
        }

        return mPlayer.getDuration();

    }


}
