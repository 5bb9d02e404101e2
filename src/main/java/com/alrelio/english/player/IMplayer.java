/*
 * Playback operations that PlayManager exposes and passes to the shared MPlayer: load and start a
 * file or raw resource, then pause, resume, stop and seek.
 */
package com.alrelio.english.player;

import android.content.Context;

public interface IMplayer {
    void start();
    int prePlay(Context context, String filePath);
    void play(Context context,int readId,MPlayer.onCompletedListener onCompletedListener);
    void play(MPlayer.onCompletedListener playOnCompletedListener);
    void playResume();
    void pause();
    void stop();
    void seekTo(int position);

}
