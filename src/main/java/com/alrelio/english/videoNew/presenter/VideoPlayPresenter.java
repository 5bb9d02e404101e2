/*
 * Presenter that drives one SuperPlayerView through the shared VideoPlayManager and relays player
 * events back to the contract's View. initVideoInfo must run before startPlay, because it stores
 * the player view and registers the callback that turns start, progress, end and error events into
 * View calls. startPlay picks one of three routes by URL and free space: an ".mp3" URL is
 * downloaded to local storage first, low space plays the URL directly, and otherwise the URL goes
 * through the shared HttpProxyCacheServer, whose failures come back through onError(Throwable).
 * stopPlay tears down the manager and any StreamProxy that startPlay started.
 */
package com.alrelio.english.videoNew.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StreamProxy;
import com.danikula.videocache.sourcestorage.ProxyCacheErrorListener;
import com.alrelio.english.MyApplication;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.utils.AssetsUtils;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.FileUtil;
import com.alrelio.english.video.utils.StringUtil;
import com.alrelio.english.videoNew.contract.VideoPlayContract;
import com.alrelio.english.videoNew.bean.VideoPlayModel;
import com.alrelio.english.videoNew.listener.VideoCallback;
import com.alrelio.english.videoNew.listener.VideoPlayManager;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.tencent.liteav.demo.play.SuperPlayerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class VideoPlayPresenter implements VideoPlayContract.Presenter , ProxyCacheErrorListener {
    private VideoPlayContract.View view;
    private VideoPlayModel model;
    private Context context;
    private SuperPlayerView mVideoView;
    private Activity activity;
    private StudyBanner studyBanner;
    private boolean isShowAd;


    /**
     * Decides between prepare(...) on the first start and switchContentUrl(...) later; onStartPlay
     * and stopPlay set it to false, and nothing sets it back to true.
     */
    private boolean isFirstPlay = true;



    /**
     * Set only when the cache proxy reports a fully cached file; startPlay and stopPlay stop it
     * and null it before a new URL is used.
     */
    private StreamProxy streamProxy;
    /**
     * Used as a set of mp3 URLs with a download in flight, so a second request for the same URL is
     * refused until success or failure removes it.
     */
    private Map<String, String> downloadingMp3Url = new HashMap<>();
    private String mp4Url;
    private FinalHttp fh;
    private String proxyUrl;
    private Boolean first = true;
    private int progress;
    /**
     * Compared with errorCount in onError(Throwable); at 0, the first cache error with errorCount
     * 0 already triggers the delete-and-retry branch.
     */
    private int retryCount = 0;
    private int errorCount;
    private boolean isCompleted = false;
    /**
     * Holds the same URL as mp4Url from startPlay and is passed to the manager's prepare calls.
     */
    String tag;
    public VideoPlayPresenter(VideoPlayContract.View view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void initVideoInfo(SuperPlayerView videoView, LinearLayout bottomLayout, ImageView settingImage) {
        mVideoView = videoView;
        VideoPlayManager.getInstance().setVideoView(mVideoView);

        // The manager is a singleton, so this callback replaces any earlier one and every player
        // event from now on is routed to this presenter's View.
        VideoPlayManager.getInstance().setCallback(new VideoCallback() {
            @Override
            public void onFullScreen(boolean isFull) {
                view.onFullScreen(isFull);
            }

            @Override
            public void onClickSmallReturnBtn() {
                view.onClose();
            }

            @Override
            public void onStartPlay() {
                // The banner is loaded again on each start and isShowAd is cleared, so each play
                // can show the ad once.
                String banner = OnlineParamUtil.getString("video_ad_player", "");
                studyBanner = BannerUtils.getVideoBanner(banner, "video_ad", context);
                isShowAd = false;
                view.hideAdView();
                // 判断是mp3类型还是mp4类型显示不同的界面
                if (!StringUtil.isBlank(mp4Url)) {
                    if (mp4Url.contains(".mp4")) {
                        if(isFirstPlay){
                            isFirstPlay = false;
                        }
                        view.startPlayView(true);
                    } else if (mp4Url.contains(".mp3")) {
                        if(isFirstPlay){
                            isFirstPlay = false;
                        }
                        view.startPlayView(false);
                    }
                } else {
                    EventUtils.onEvent(context, "video_error", "mp4地址为空");
                }

            }

            @Override
            public void onPlayEnd() {
                // Completion resets the manager, so onPlayBtnClick only restarts playback after
                // this flag is set.
                isCompleted = true;
                VideoPlayManager.getInstance().reset();
                view.completePlayView();
            }

            @Override
            public void onPlayBtnClick() {
                if (isCompleted) {
                    isCompleted = false;
                    VideoPlayManager.getInstance().play();
                }
            }

            @Override
            public void onProgress(int mCurPosition, int mDuration) {
                // Percent of the duration played, truncated; for example 30000 of 120000 gives
                // (int)(100 * 0.25) = 25.
                int progress = (int) (100 * (mCurPosition / (float) mDuration));
                view.showProgress(progress);
                if(!isShowAd && studyBanner != null){
                    // The ad opens on the first progress event whose position falls within one
                    // window of 1000 after startTime; for example startTime 5000 matches positions
                    // 5000 through 5999. isShowAd then blocks it until the next onStartPlay.
                    if (mCurPosition >= studyBanner.getStartTime() && mCurPosition < studyBanner.getStartTime() + 1000) {
                        view.showAdView(Integer.parseInt(studyBanner.getDuration()), studyBanner);
                        isShowAd = true;
                    }
                }

            }

            @Override
            public void onError() {
                // videoView is the parameter captured from initVideoInfo. The error kind depends
                // on connectivity: "time_failed" when the network is up and "net_failed" (with
                // true) when it is down.
                if (videoView != null) {
                    if (Utils.isNetok(context)) {
                        view.reportErrorView("time_failed", false);
                    } else {
                        view.reportErrorView("net_failed", true);
                    }
                }
            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onLoadEnd() {

            }

            @Override
            public void playNext() {
                view.onPlayNext();

            }
        });
    }

    @Override
    public void clickFullScreen() {
        VideoPlayManager.getInstance().clickFullScreen();
    }

    @Override
    public void stopPlay() {
        // Clearing isFirstPlay here means a later play of a cached mp3 uses switchContentUrl
        // rather than prepare.
        this.isFirstPlay = false;
        VideoPlayManager.getInstance().onDestroy();
        if (streamProxy != null) {
            streamProxy.stop();
            streamProxy = null;
        }

    }

    /**
     * Cache failure from the proxy. Both the partial ".download" file and the finished file for
     * the current URL are removed so the next attempt starts from nothing. When online, the URL is
     * also prepared again on the UI thread.
     */
    @Override
    public void onError(Throwable error) {
        Log.d("1111111", "缓存失败: " + mp4Url + error.toString());
        // Offline, the cache files are deleted but no retry is posted, so playback waits for a new
        // startPlay.
        if (!Utils.isNetok(MyApplication.thisContext)) {
            File cach = new File(FileUtil.getHomePath() + "videoCache/" + getVideoName(mp4Url) + ".download");
            if (cach.exists()) {
                cach.delete();
            }
            File cache = new File(FileUtil.getHomePath() + "videoCache/" + getVideoName(mp4Url));
            if (cache.exists()) {
                cache.delete();
            }

        } else {
            if (errorCount >= retryCount) {
                File cach = new File(FileUtil.getHomePath() + "videoCache/" + getVideoName(mp4Url) + ".download");
                if (cach.exists()) {
                    cach.delete();
                }
                File cache = new File(FileUtil.getHomePath() + "videoCache/" + getVideoName(mp4Url));
                if (cache.exists()) {
                    cache.delete();
                }
                // The retry is posted to the main looper so that the player calls run on the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    VideoPlayManager.getInstance().prepare(mp4Url, tag).play();
                });
            }
        }
        // The count is raised after the check, so with retryCount 0 each later error in the same
        // play also retries; startPlay sets it back to 0.
        errorCount++;
    }

    /**
     * Last path segment before the query, for example "a/b/c.mp4?x=1" and "a/b/c.mp4" give
     * "c.mp4". Returns "" for null.
     */
    public String getVideoName(String url) {
        if (url != null) {
            String[] ids1 = url.substring(url.lastIndexOf("/") + 1).split("\\?");
            if (ids1.length > 0) {
                return ids1[0];
            }
        }
        return "";
    }

    @Override
    public void startPlay(String tag) {
        // Per-URL state is reset first, and a StreamProxy left from the previous URL is stopped
        // before the new one is set up.
        errorCount = 0;
        if (streamProxy != null) {
            streamProxy.stop();
            streamProxy = null;
        }
        this.tag = tag;
        this.mp4Url = tag;
        view.hideAdView();
        isCompleted = false;
        // Any URL containing ".mp3" takes the download-first path regardless of free space.
        if (tag.contains(".mp3")) {
            hideMediaController();
            startMp3Play(mp4Url);
        } else {
            long space = AssetsUtils.getAvailSpace(context);
            // The value from getAvailSpace is divided by 1024 twice with integer division and
            // compared with 150. Below that, the URL is played directly without the cache proxy,
            // and mVideoView must already be set by initVideoInfo.
            float sizeSpace = Float.parseFloat(String.valueOf(space / 1024 / 1024));
            if (sizeSpace < 150) {
                mVideoView.requestFocus();
                VideoPlayManager.getInstance().prepare(tag, this.tag).play();
            } else {
                HttpProxyCacheServer proxy = MyApplication.getProxy(context);
                // The error listener is set on the shared proxy each time, so cache failures for
                // this URL reach onError(Throwable).
                proxy.setErrorListener(this::onError);
                proxyUrl = proxy.getProxyUrl(tag);
                // A "file" URL from the cache server means the video is already cached in full; a
                // StreamProxy over the videoCache directory then serves it, and its URL is played
                // instead.
                if (proxyUrl.startsWith("file")) {
                    File f = new File(FileUtil.getHomePath() + "videoCache");
                    streamProxy = new StreamProxy(f.getPath());
                    streamProxy.init(tag);
                    streamProxy.start();
                    proxyUrl = streamProxy.getProxyUrl();
                }
                if (mVideoView != null) {
                    mVideoView.requestFocus();
                    VideoPlayManager.getInstance().prepare(proxyUrl, this.tag).play();
                }
            }
        }
    }

    /**
     * 对mp3文件进行单独处理
     */
    private void startMp3Play(String mp4Url) {
        String mp3UrlCache = FileUtil.getSDPath() + "/.heaven/";
        File mp3file = new File(mp3UrlCache);
        if (!mp3file.exists()) {
            mp3file.mkdirs();
        }
        // The name keeps its leading "/", so for "a/b/c.mp3" it is "/c.mp3" and the cache path is
        // built under "/.heaven//".
        String videoName = mp4Url.substring(mp4Url.lastIndexOf("/"));
        String mp3ChachPath = FileUtil.getSDPath() + "/.heaven//" + videoName;
        File mp3File = new File(mp3ChachPath);
        // A cached mp3 plays at once. Later plays switch the source and start after a 100 ms
        // delay, on a Handler bound to the calling thread's looper.
        if (mp3File.exists()) {
            if (isFirstPlay) {
                mVideoView.requestFocus();
                VideoPlayManager.getInstance().prepare(mp3ChachPath, null).play();
            } else {
                VideoPlayManager.getInstance().switchContentUrl(mp3ChachPath, null);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // 开始播放
                        VideoPlayManager.getInstance().play();
                        showMediaController();
                    }
                }, 100);
            }
        } else {
            // Without a cached file the mp3 must be downloaded, so it is refused when offline or
            // when the same URL is already downloading.
            if (!Utils.isNetok(context)) {//判断网络
                Utils.showToast(context, "网络连接失败，请先开启网络！");
                return;
            }
            if (downloadingMp3Url.containsKey(mp4Url)) {
                Utils.showToast(context, "音频下载中，请稍等！");
                return;
            }
            // The URL is marked before the download starts, and the fh client is created once and
            // reused for later downloads.
            downloadingMp3Url.put(mp4Url, mp4Url);
            if (fh == null) {
                fh = new FinalHttp();
            }
            fh.download(mp4Url, mp3ChachPath, true, new AjaxCallBack<File>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long count, long current) {
                    super.onLoading(count, current);
                }

                @Override
                public void onSuccess(File file) {

                    downloadingMp3Url.remove(mp4Url);
                    if (isFirstPlay) {
                        mVideoView.requestFocus();
                        VideoPlayManager.getInstance().prepare(mp3ChachPath, null).play();

                    } else {
                        VideoPlayManager.getInstance().switchContentUrl(mp3ChachPath, null).play();

                    }
                    super.onSuccess(file);
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // On failure the partial file is deleted and the remote URL is played
                    // directly, using prepare or switchContentUrl by the same isFirstPlay rule.
                    downloadingMp3Url.remove(mp4Url);
                    if (!StringUtil.isBlank(mp3ChachPath)) {
                        File file = new File(mp3ChachPath);
                        if (file.exists()) {
                            FileUtil.delete(file);
                        }
                        if (isFirstPlay) {
                            VideoPlayManager.getInstance().prepare(mp4Url, null).play();
                            mVideoView.requestFocus();
                        } else {
                            VideoPlayManager.getInstance().switchContentUrl(mp4Url, null).play();
                        }

                    }
                    super.onFailure(t, errorNo, strMsg);
                }
            });
        }
    }

    @Override
    public String getCheckUrl(String url) {
        return url;
    }


    @Override
    public void showMediaController() {
    }

    @Override
    public void hideMediaController() {

    }

    @Override
    public void reGetTime() { }
}
