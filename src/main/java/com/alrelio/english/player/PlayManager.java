/*
 * Single shared entry point for playback that implements IMplayer and passes each call to the
 * MPlayer singleton. Sound effects for correct, wrong, recognized, too-simple and unrecognized
 * answers are raw resources started at once. Files are loaded with prePlay and then started with
 * play(listener). The state, duration and progress getters read MPlayer's flags and its
 * MediaPlayer.
 */
package com.alrelio.english.player;

import android.content.Context;
import android.widget.SeekBar;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.utils.StoreUtils;

import java.io.File;

/**
 * <p/>
 * 播放控制器
 */
public class PlayManager implements IMplayer {
    private String TAG = "MPlay";

    private MPlayer mPlayer;
    private String mp3Path;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile PlayManager playManager;

    private PlayManager() {
        // Holds MPlayer's single instance, so every call here drives the same MediaPlayer.
        mPlayer = MPlayer.getInstance();
        mp3Path = StoreUtils.getAppStoreSdCardFirst(MyApplication.instance.getContext()) + File.separator + "mp3/";
    }

    public static PlayManager getInstance() {
        if (playManager == null) {
            synchronized (PlayManager.class) {
                if (playManager == null) {
                    playManager = new PlayManager();
                }
            }
        }
        return playManager;
    }

    @Override
    public void start() {

    }

    @Override
    public void play(Context context, int readId, MPlayer.onCompletedListener playOnCompletedListener) {
        // Releases any current sound and starts the resource at once; the listener is stored
        // afterwards.
        mPlayer.play(context, readId);
        mPlayer.setPlayOnCompletedListener(playOnCompletedListener);
    }


    @Override
    public int prePlay(Context context, String filePath) {
        return mPlayer.prePlay(context, filePath);
    }

    public int prePlay(Context context, int redId) {
        return mPlayer.prePlay(context, redId);
    }


    @Override
    public void play(MPlayer.onCompletedListener playOnCompletedListener) {
        mPlayer.play(playOnCompletedListener);
    }

    @Override
    public void playResume() {
        mPlayer.playResume();

    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        mPlayer.pause();
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public void seekTo(int position) {
        mPlayer.seekTo(position);
    }

    private String pathWrapper(String s) {
        return mp3Path + s + ".mp3";
    }

    public void playCorrect(Context context) {
        // Each sound effect takes the same release-and-create path, so it cuts off whatever was
        // playing.
        mPlayer.play(context, R.raw.correct);

    }

    public void playWrong(Context context) {
        mPlayer.play(context, R.raw.wrong);
    }

    public void play(Context context, String filePath, MPlayer.onCompletedListener playOnCompletedListener) {
        // prePlay must come first: it releases the old player and loads the file; if loading fails
        // there is no player and play() does nothing.
        mPlayer.prePlay(context, filePath);
        mPlayer.play(playOnCompletedListener);
    }

    public void playRecognized(Context context) {
        mPlayer.play(context, R.raw.recognized);
    }

    public void playTooSimpleWord(Context context) {
        mPlayer.play(context, R.raw.too_simple);
    }

    public void playUnRecognized(Context context) {
        mPlayer.play(context, R.raw.un_recognized);
    }

    public int getDuration() {
        return mPlayer.getDuration();
    }

    public void playFile(String filePath, SeekBar seekBar, MPlayer.onCompletedListener playOnCompletedListener) {
        // The SeekBar supplies the Context here and is then passed to setSeekBar.
        mPlayer.prePlay(seekBar.getContext(), filePath);
        mPlayer.setSeekBar(seekBar);
        mPlayer.play(playOnCompletedListener);
    }

    public boolean isStoped() {
        // These are MPlayer's flags, so pause() through this class leaves isPause() false, because
        // MPlayer.pause does not set the flag.
        return mPlayer.isStopped();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public boolean isPause() {
        return mPlayer.isPaused();
    }

    public float getCurrentPercentage() {
        if (mPlayer != null) {
            // Both values are milliseconds, so 30000 of 120000 gives 0.25; with nothing loaded
            // both are 0 and the float division yields NaN, not an exception.
            return (float) mPlayer.getCurrentProgress() / (float) mPlayer.getDuration();
        }
        return 0;
    }
}
