/*
 * Drives one shared Android MediaPlayer for the app's sound effects and recorded files. Loading a
 * source with prePlay or play(Context, int) first releases the current player, so only one sound
 * exists at a time. The usual order is prePlay, which loads the source and reads its duration,
 * then play(listener). That call starts playback and makes this object the completion listener,
 * which passes the event to the stored onCompletedListener. isPlaying, isPaused and isStopped are
 * flags these methods set; they are never read back from the MediaPlayer.
 */
package com.alrelio.english.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;

/**
 * <p/>
 * 播放控制器
 */
public class MPlayer implements MediaPlayer.OnCompletionListener {
    private MediaPlayer mediaPlayer;
    private static MPlayer player;
    private boolean isStopped;
    private boolean isPlaying;
    private boolean isPaused;
    private int duration;
    private onCompletedListener playOnCompletedListener;
    private boolean isSetSeekBarParam;

    /**
     * Creates the single instance on first use; the constructor is private, so every caller shares
     * the same player.
     */
    public static MPlayer getInstance() {
        if (player == null) {
            synchronized (MPlayer.class) {
                if (player == null) {
                    player = new MPlayer();
                }
            }
        }
        return player;
    }

    public interface onCompletedListener {
        void onCompleted();
    }

    private MPlayer() {

    }

    private void playFile(Context context, String filePath) {
        release();
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(new File(filePath)));
        try {
            if (filePath != null && !filePath.equals("")) {
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.start();
                isPlaying = true;
            }
            isStopped = false;
            isPaused = false;
            isStopped = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play(Context context, int readId) {
        release();
        mediaPlayer = MediaPlayer.create(context, readId);
        mediaPlayer.start();
        isPlaying = true;
        isStopped = false;
    }

    public void play(onCompletedListener playOnCompletedListener) {
        // Does nothing until prePlay has loaded a source; after stop() or a failed load there is
        // nothing to start.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this);
            // A null listener keeps the one already stored; `player` is the singleton, the same
            // object as this.
            if (playOnCompletedListener != null) {
                player.setPlayOnCompletedListener(playOnCompletedListener);
            }
            isStopped = false;
            isPlaying = true;
        }

    }

    public int prePlay(Context context, String filePath) {
        release();
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(new File(filePath)));
        // create() returns null when the file can't be opened; the method then returns 0 and
        // leaves no player, since the old one was already released.
        if (mediaPlayer != null) {
            // Duration in milliseconds.
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public int prePlay(Context context, int redId) {
        release();
        mediaPlayer = MediaPlayer.create(context, redId);
        return mediaPlayer.getDuration();
    }

    /**
     * Unlike pause(), this also updates the flags, so isPaused() becomes true and isPlaying()
     * false.
     */
    public void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            isPaused = true;
            isPlaying = false;
        }
    }

    public void playResume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            isPlaying = true;
            isPaused = false;
        }

    }

    public void stop() {
        release();
    }

    /**
     * Calls stop() before release(); afterwards each method that needs the player skips its work
     * until a new source is loaded.
     */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isStopped = true;
            isPlaying = false;
            isPaused = false;
            mediaPlayer.release();
            mediaPlayer = null;
            duration = 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only passes the event on; the player is kept and no flag changes, so isPlaying() still
        // reports true after the sound ends.
        if (playOnCompletedListener != null) {
            playOnCompletedListener.onCompleted();
        }
    }


    /**
     * Leaves isPaused and isPlaying unchanged; onPause is the variant that updates them.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public int getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }

    public void setSeekBar(SeekBar seekBar) {
        isSetSeekBarParam = false;
    }


    /**
     * Position in milliseconds, 0 when nothing is loaded.
     */
    public int getCurrentProgress() {
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void setPlayOnCompletedListener(onCompletedListener playOnCompletedListener) {
        this.playOnCompletedListener = playOnCompletedListener;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    class ProgressThread extends Thread {
        public boolean isRun;
        public ProgressThread thread;

        public ProgressThread getInstance(String name) {
            if (thread == null) {
                synchronized (this) {
                    if (thread == null) {
                        thread = new ProgressThread(name);
                    }
                }
            }
            return thread;
        }

        private ProgressThread(String name) {
            super(name);
        }

        public void run() {
            android.os.Process.setThreadPriority(-4);
        }
    }


}
