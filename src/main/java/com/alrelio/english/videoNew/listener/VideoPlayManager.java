/*
 * Wraps one SuperPlayerView in a process-wide singleton that prepares a video, plays it, passes
 * player events on to a VideoCallback and saves per-tag playback positions in the "video_sp"
 * SharedPreferences. Callers attach a view with setVideoView, then call prepare, setCallback and
 * play, and relay the Activity's onResume, onPause and onDestroy. The fields seekToTime, duration,
 * progress, isLastVideo and canAutoSeekToNext connect these calls. A tag's saved position is
 * loaded into seekToTime by prepare, applied on the ready event (2013), and checked by
 * autoSeekToNext to ask for the next video when it lies near the end.
 */
package com.alrelio.english.videoNew.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alrelio.english.MyApplication;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.videoNew.bean.VideoPlayModel;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoPlayManager {
    /**
     * Render modes passed to setVodRenderMode: entering full screen switches to MODE_ADJUST and
     * leaving it restores MODE_FULL_FILL.
     */
    public static final int MODE_FULL_FILL = 0;
    public static final int MODE_ADJUST = 1;
    public static final String spName = "video_sp";

    /**
     * Built when the singleton is first constructed, so MyApplication.thisContext must already be
     * set before the first getInstance call.
     */
    SharedPreferences sp = MyApplication.thisContext.getSharedPreferences(spName, Context.MODE_PRIVATE);

    private static VideoPlayManager instance;
    private SuperPlayerView superPlayerView;
    private VideoPlayModel videoPlayModel;
    /**
     * Total length in milliseconds, taken from event bundles; reset and onDestroy set it to 0,
     * which disables autoSeekToNext until an event reports a length.
     */
    private int duration = 1;
    private int progress = 0;
    /**
     * When true, the ready event skips the saved-position seek and autoSeekToNext does nothing.
     */
    private boolean isLastVideo;
    //是否自动跳转到下一个视频
    private boolean canAutoSeekToNext = true;

    private VideoPlayManager() {
    }

    /**
     * The null check is repeated inside the lock so that two threads racing on the first call
     * still create only one instance.
     */
    public static VideoPlayManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayManager.class) {
                if (instance == null) {
                    instance = new VideoPlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Pending position applied when the player reports it is ready. seekTo documents it in
     * seconds, which is why autoSeekToNext divides duration by 1000 before comparing.
     */
    private int seekToTime = 0;

    /**
     * Replacing an existing view tears the old one down and clears per-video state, including
     * re-arming canAutoSeekToNext, which is set to true only here and at its declaration.
     */
    public void setVideoView(SuperPlayerView superPlayerView) {
        if (this.superPlayerView != null) {
            onDestroy();
            this.superPlayerView = null;
            canAutoSeekToNext = true;
            progress = 0;
            duration = 0;
            isLastVideo = false;
        }
        this.superPlayerView = superPlayerView;
        initSetting(superPlayerView);
        setTopLayoutVisible(true);
    }

    /**
     * maxCacheItem and hardware acceleration are written to the global config, so they affect
     * every player created afterwards, not only this view.
     */
    private void initSetting(SuperPlayerView superPlayerView) {
        if (superPlayerView != null) {
            superPlayerView.setCanTouchSeekTo(false, true);
            setHW(true);
            SuperPlayerGlobalConfig.getInstance().maxCacheItem = 0;
        }
    }

    /**
     * reset does not touch seekToTime, so a null tag leaves whatever position was pending before;
     * a non-null tag replaces it with that tag's saved int, or 0 if none.
     */
    public VideoPlayManager prepare(String url, String tag) {
        this.videoPlayModel = new VideoPlayModel.Builder().setUrl(url)
                .setTag(tag).build();
        reset();
        if (tag != null) {
            seekToTime = sp.getInt(tag, 0);
        }
        return this;
    }

    /**
     * Leaves seekToTime as it was, so a position stored for an earlier video can still be applied
     * on the ready event.
     */
    public VideoPlayManager prepare(String url) {
        this.videoPlayModel = new VideoPlayModel.Builder().setUrl(url).build();
        reset();
        return this;
    }

    /**
     * Unlike the other overloads, this one does not call reset, so progress, duration and
     * isLastVideo keep their previous values.
     */
    public VideoPlayManager prepare(VideoPlayModel videoPlayModel) {
        this.videoPlayModel = videoPlayModel;
        return this;
    }


    /**
     * 开始播放视频
     */
    public void play() {
        // Only the model's title and url reach the player; with no view or no model, this call
        // does nothing.
        if (superPlayerView != null && videoPlayModel != null) {
            superPlayerView.playWithModel(getWrapperModel(videoPlayModel));
        }
    }

    /**
     * 一定要在 Activity 的 onResume 方法里调用
     */
    public void onResume() {
        // 播放状态 2：暂停
        if (superPlayerView != null && superPlayerView.getPlayState() == 2) {
            superPlayerView.onResume();
            // 播放模式 3：悬浮窗，1：窗口
            if (superPlayerView.getPlayMode() == 3) {
                // Coming back from the floating window returns the player to windowed mode.
                superPlayerView.requestPlayMode(1);
            }
        }
    }

    /**
     * 一定要在 Activity 的 onPause 方法里调用
     */
    public void onPause() {
        if (superPlayerView != null) {
            // 播放状态 1：播放中，记录当前位置
            if (superPlayerView.getPlayState() == 1) {
                // Only a playing video saves its position, so pausing an already paused player
                // keeps the earlier saved value; prepare and resumePlayAndSeekTo read it back.
                if (videoPlayModel != null && videoPlayModel.getTag() != null) {
                    sp.edit().putInt(videoPlayModel.getTag(), superPlayerView.getCurrentPosition()).apply();
                }
            }
            superPlayerView.onPause();
        }
    }

    /**
     * 一定要在 Activity 的 onDestroy 方法里调用
     */
    public void onDestroy() {
        if (superPlayerView != null) {
            // In floating-window mode resetPlayer is skipped, but release still runs and the
            // pending seek is dropped.
            if (superPlayerView.getPlayMode() != 3) {
                superPlayerView.resetPlayer();
            }
            seekToTime = 0;
            superPlayerView.release();
        }
        duration = 0;
        progress = 0;
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
    }

    /**
     * 设置渲染方式
     * @param renderMode MODE_FULL_FILL：充满全屏    MODE_ADJUST：展开全屏
     */
    public void setRenderMode(int renderMode) {
        SuperPlayerGlobalConfig.getInstance().renderMode = renderMode;
    }

    // 全屏切换成小屏
    public void exitFull() {
        // Switches to windowed mode from any other mode, including the floating window.
        if (superPlayerView != null && superPlayerView.getPlayMode() != 1) {
            superPlayerView.requestPlayMode(1);
        }
    }

    /**
     * 继续上次播放，跳转到记录的位置
     */
    public boolean resumePlayAndSeekTo() {
        // Returns true only when the tag has a saved position above 0. seekTo stores it and seeks
        // right away only while playing; otherwise it waits for the ready event.
        if (videoPlayModel != null && videoPlayModel.getTag() != null) {
            int preLocation = sp.getInt(videoPlayModel.getTag(), 0);
            if (preLocation > 0) {
                seekTo(preLocation);
                return true;
            }
        }
        return false;
    }

    /**
     * 重置播放状态
     */
    public void reset() {
        // seekToTime and canAutoSeekToNext survive a reset, so a pending seek set before reset
        // still applies.
        progress = 0;
        duration = 0;
        isLastVideo = false;
        if (superPlayerView != null) {
            superPlayerView.resetPlayer();
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Unlike reset, this keeps duration and isLastVideo.
        progress = 0;
        if (superPlayerView != null) {
            superPlayerView.release();
        }

    }

    /**
     * 封装视频标题和url
     */
    private SuperPlayerModel getWrapperModel(VideoPlayModel playModel) {
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();

        superPlayerModel.title = playModel.getTitle();
        superPlayerModel.url = playModel.getUrl();

        return superPlayerModel;
    }

    public void setCallback(VideoCallback listener) {
        // Must be called after setVideoView; a later setVideoView installs a new view without
        // these callbacks, so they have to be set again.
        if (superPlayerView == null) {
            return;
        }
        superPlayerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
                if (listener != null) {
                    listener.onClickSmallReturnBtn();
                }
            }

            @Override
            public void onStartFullScreenPlay() {
                superPlayerView.setVodRenderMode(MODE_ADJUST);
                if (listener != null) {
                    listener.onFullScreen(true);
                }
            }

            @Override
            public void onStopFullScreenPlay() {
                superPlayerView.setVodRenderMode(MODE_FULL_FILL);
                if (listener != null) {
                    listener.onFullScreen(false);
                }
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onPlayBtnClick() {
                if (listener != null) {
                    listener.onPlayBtnClick();
                }
            }
        });
        superPlayerView.setPlayerEventCallback(new SuperPlayerView.OnSuperPlayerEventCallback() {
            @Override
            public void onEvent(int event, Bundle bundle) {
                // Each error case below notifies the listener and also logs an analytics event
                // tagged "tencent_video_error".
                switch (event) {
                    //获取视频信息失败
                    case -2306:
                        if (listener != null) {
                            listener.onError();
                        }
                        EventUtils.onEvent(MyApplication.thisContext, "tencent_video_error", "3、获取视频信息失败");
                        break;
                    //文件找不到
                    case -2303:
                        if (listener != null) {
                            listener.onError();
                        }
                        EventUtils.onEvent(MyApplication.thisContext, "tencent_video_error", "2、文件找不到");
                        break;
                    //网络连接失败
                    case -2301:
                        if (listener != null) {
                            listener.onError();
                        }
                        EventUtils.onEvent(MyApplication.thisContext, "tencent_video_error", "1、网络连接失败");
                        break;
                    //播放进度
                    case 2005:
                        // Duration is updated before autoSeekToNext so its check uses the current
                        // length; progress is stored only when a listener exists.
                        duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                        autoSeekToNext(listener);
                        if (listener != null) {
                            progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                            listener.onProgress(progress, duration);
                        }
                        break;
                    //视频准备完成
                    case 2013:
                        duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                        autoSeekToNext(listener);
                        // autoSeekToNext has already cleared canAutoSeekToNext by this point
                        // whenever duration is above 0. The pending position is therefore cleared
                        // straight after seeking, and later ready events do not seek again. If
                        // playNext fired, seekToTime is already 0 and no seek happens.
                        if (seekToTime > 0) {
                            if (!isLastVideo) {
                                //准备完成后再跳转到记录的位置
                                superPlayerView.seekTo(seekToTime);
                                if (!canAutoSeekToNext && seekToTime > 0) {
                                    seekToTime = 0;
                                }
                            } else {
                                seekToTime = 0;
                            }
                        }
                        if (listener != null) {
                            listener.onStartPlay();
                        }
                        break;
                    //开始缓冲
                    case 2007:
                        if (listener != null) {
                            listener.onLoading();
                        }
                        break;
                    //结束缓冲
                    case 2014:
                        if (listener != null) {
                            listener.onLoadEnd();
                        }
                        break;
                    //结束播放
                    case 2006:
                        // The tag's saved position is set to 0 so that the next prepare with the
                        // same tag starts from the beginning.
                        reset();
                        sp.edit().putInt(videoPlayModel.getTag(), 0).apply();
                        seekToTime = 0;
                        if (listener != null) {
                            listener.onPlayEnd();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Fires at most once per setVideoView, since only that method sets canAutoSeekToNext back to
     * true. Example: a pending seek of 96 s with duration 100000 ms gives 96 / 100 = 0.96, which
     * is above 0.95, so the seek is dropped and playNext is called. At 95 s the ratio is exactly
     * 0.95, and the video resumes there instead.
     */
    private void autoSeekToNext(VideoCallback listener) {
        if (!isLastVideo && canAutoSeekToNext && duration > 0) {
            canAutoSeekToNext = false;
            float position = (float) seekToTime / ((float) duration / 1000);
            if (position > 0.95F) {
                seekToTime = 0;
                if (listener != null) {
                    listener.playNext();
                }
            }
        }
    }

    public boolean isPlaying() {
        if (superPlayerView != null && superPlayerView.getPlayState() == 1) {
            return true;
        }
        return false;
    }

    public void pause() {
        if (superPlayerView != null) {
            superPlayerView.onPause();
        }
    }

    public void resume() {
        if (superPlayerView != null) {
            // A paused player resumes in place; one that is neither paused nor playing starts over
            // through play.
            if (isPaused()) {
                superPlayerView.onResume();
            } else if (!isPlaying()) {
                play();
            }
        }
    }

    /**
     * 跳转到指定位置，
     *
     * @param time 单位：秒
     */

    public void seekTo(int time) {
        // The value is stored even when not playing, so the ready event can apply it later.
        this.seekToTime = time;
        if (superPlayerView != null && isPlaying()) {
            superPlayerView.seekTo(time);
        }
    }

    /**
     * Only sets the pending position and never seeks. Example: duration 125000 ms gives 125 s, so
     * a request for 125 becomes 115. With an 8000 ms video, 8 stays 8 because the length is not
     * over 10 s.
     */
    public void seekToPrepare(int time) {
        int durationSec = duration / 1000;
        if (time > 0 && time == durationSec && durationSec > 10) {
            time = durationSec - 10;
        }
        this.seekToTime = time;
    }

    /**
     * 返回当前视频总时长
     */
    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * The saved position loaded by prepare is cleared at once, so the new url starts at 0; without
     * a view nothing is prepared.
     */
    public VideoPlayManager switchContentUrl(String url, String tag) {
        if (superPlayerView != null) {
            prepare(url, tag);
            seekToTime = 0;
        }
        return this;
    }


    /**
     * 点击全屏
     */
    public void clickFullScreen() {
        // Toggles only between windowed and full screen; any other mode is left unchanged.
        if (superPlayerView != null) {
            // 播放模式 1：窗口，2：全屏
            if (superPlayerView.getPlayMode() == 1) {
                superPlayerView.requestPlayMode(2);
            } else if (superPlayerView.getPlayMode() == 2) {
                superPlayerView.requestPlayMode(1);
            }
        }
    }

    public void setTopLayoutVisible(boolean visible) {
        if (superPlayerView != null) {
            superPlayerView.setTopLayoutVisible(visible);
        }
    }

    public void setBottomLayoutVisible(boolean visible) {
        if (superPlayerView != null) {
            superPlayerView.setBottomLayoutVisible(visible);
        }
    }

    /**
     * 是否处于暂停状态
     */
    public boolean isPaused() {
        if (superPlayerView != null && superPlayerView.getPlayState() == 2) {
            return true;
        }
        return false;
    }

    /**
     * 设置双击屏幕的行为
     */
    public void setDoubleTapEnable(boolean enableDoubleTap, boolean needDialog) {
        if (superPlayerView != null) {
            superPlayerView.setCanDoubleTap(enableDoubleTap, needDialog);
        }
    }

    /**
     * 设置是否启用硬件加速
     */
    public void setHW(boolean enable) {
        // Global setting, read by players created after this call.
        SuperPlayerGlobalConfig.getInstance().enableHWAcceleration = enable;
    }

    public SuperPlayerView getVideoView() {
        return superPlayerView;
    }

    public void isLastVideo(boolean isLastVideo) {
        this.isLastVideo = isLastVideo;
    }

    /**
     * Stored as a "position,duration" string, a separate form from the plain int that onPause
     * writes under a tag.
     */
    public void setLastPlayPosition(String tag, int position, int duration) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        sp.edit().putString(tag, position + "," + duration).apply();
    }

    /**
     * Example: "30,120" gives {30, 120}, and a missing key gives {0, 0}. A value with one field,
     * or one that fails to parse, leaves zeros in the slots not yet filled; if only the second
     * field fails, the first is kept.
     */
    public int[] getLastPlayPosition(String tag) {
        String v = sp.getString(tag, "0,0");
        int[] r = {0, 0};
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(v)) {
            return r;
        }

        String[] ss = v.split(",");
        try {
            if (ss.length > 1) {
                r[0] = Integer.valueOf(ss[0]);
                r[1] = Integer.valueOf(ss[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

}
