/*
 * Callbacks for Mp3Player; extending OnCompletionListener lets a listener go straight to
 * MediaPlayer.setOnCompletionListener.
 */
package com.alrelio.english.player;

import android.media.MediaPlayer;

/**
 * 类名：自定义mp3播放完毕处理时间接口
 */
public interface PlayMp3Listener extends MediaPlayer.OnCompletionListener {
    @Override
    void onCompletion(MediaPlayer mp);

    void progress(int progress);

    void start();

    void error(String errorMsg);
}
