/*
 * Plays short audio through one Android MediaPlayer at a time: cached word pronunciations, remote
 * URLs, local files and raw resources. Each play method pauses and releases the previous player,
 * then builds and prepares a new one. onPrepared starts playback and notifies the PlayMp3Listener.
 * Word audio missing from the cache is fetched through Retrofit and RxJava, written to disk and
 * then played. With the TextView constructor, a one-second Timer posts to a Handler that shows the
 * seconds left. The isStoped and isPause flags, set by pause, stop, play and the play methods,
 * decide whether those updates run.
 */
package com.alrelio.english.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

/**
 * 类名：mp3播放器
 * 对MediaPlayer的再次封装
 */
public class Mp3Player implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    /**
     * Replaced by each play method after the old one is released; stop() sets it to null, which
     * makes the timer task skip its update.
     */
    private MediaPlayer mediaPlayer;
    private boolean isStoped = true;    //判断是否点击了停止按钮
    private boolean isPause = false;    //判断是否点击了暂停按钮
    /**
     * Set only by the Context constructor; playUrl uses it for the toast, the network check and
     * the data source, and playNativeFile uses it to create the player.
     */
    private Context context;            //上下文
    /**
     * The last listener given to playWordMp3, playFile or playNativeFile; onPrepared calls its
     * start() and the play methods report exceptions to its error().
     */
    private PlayMp3Listener playMp3Listener;
    /**
     * Only the TextView constructor makes and schedules this timer, so no other player starts its
     * thread.
     */
    private Timer mTimer;
    /**
     * Receives the remaining-time text; with the Context constructor it stays null and setTime
     * returns at once.
     */
    private TextView tvTime;

    //下载使用: the words whose download is running
    private final Set<String> downloadingWords = new HashSet<>();

    /**
     * 构造函数
     *
     * @param context
     */
    public Mp3Player(Context context) {
        // Leaves tvTime and mTimer null, so no remaining-time updates run for this player.
        this.context = context;
    }

    public Mp3Player(TextView tvTime) {
        this.tvTime = tvTime;
        mTimer = new Timer();
        // Field initializers run before this body, so timerTask and progressChangeHandler already
        // exist here; the first tick is immediate (delay 0), then one every 1000 ms.
        mTimer.schedule(timerTask, 0, 1000);
    }

    /**
     * The loaders only prepare (playNativeFile's player comes prepared and calls this itself).
     * Playback starts here, and the listener's start() is called right after.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != null) {
            mp.start();
            if (playMp3Listener != null) playMp3Listener.start();
        }
    }

    /**
     * 播放单词语音，先判断本地是否已下，已下播放，否则下载后再播
     *
     * @param word
     * @param listener
     */
    public void playWordMp3(final String word, final PlayMp3Listener listener) {
        // The listener is replaced even when the early return below is taken, which happens while
        // the same word is still downloading; another word goes on. Words are cached as
        // <home>/wordMp3/<word>.mp3. On a cache miss the file is downloaded and played from
        // complete(). If nothing was written, the missing file ends in listener.error() through
        // playFile.
        playMp3Listener = listener;
        if (downloadingWords.contains(word)) {
            return;
        }
        if (isDownedMp3(word)) {
            playFile(FileUpgradeUtils.getHomePath() + "/wordMp3/" + word + ".mp3", listener);
        } else {
            downloadMp3File(word, new DownLoadListener() {
                @Override
                public void start() {
                    // onSubscribe runs on the subscribing thread during subscribe, so the word is
                    // marked before downloadMp3File returns and before any reply arrives.
                    downloadingWords.add(word);
                }

                @Override
                public void complete() {
                    downloadingWords.remove(word);
                    playFile(FileUpgradeUtils.getHomePath() + "/wordMp3/" + word + ".mp3", listener);
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(String msg) {
                    downloadingWords.remove(word);
                    // Only logged; the listener passed to playWordMp3 gets no error call when the
                    // download fails.
                    Log.d("testSnError2", "onError: " + word);
                }
            });
        }
    }

    public boolean isDownedMp3(String word) {
        File file = new File(FileUpgradeUtils.getHomePath() + "/wordMp3/" + word + ".mp3");
        // Only existence is checked, so a file of zero length still counts as cached.
        return file.exists();
    }

    /**
     * 播放url链接
     *
     * @param url
     * @param playOnCompletedListener
     */
    public void playUrl(String url, MediaPlayer.OnCompletionListener playOnCompletedListener) {
        // Both checks run before a new player is made, so on a toast the previous player stays
        // paused. prepareAsync() returns at once and onPrepared starts playback once buffered.
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            if (StringUtils.isEmpty(url)) {
                Utils.showToast(context, "数据为空，请重新进入");
                return;
            }

            if (!Utils.isNetok(context)) {
                Utils.showToast(context, "请检查您的网络");
                return;
            }

            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            // STREAM_MUSIC routes the sound through the media volume.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this); // 设置缓冲监听
            mediaPlayer.setOnPreparedListener(this); //设置准备监听
            mediaPlayer.setOnCompletionListener(playOnCompletedListener);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(url));
            if (mediaPlayer != null) mediaPlayer.prepareAsync();
            isStoped = false;
            isPause = false;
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

    /**
     * The request and the file write run on the io scheduler and the callbacks run on the main
     * thread. The file is written before onComplete calls complete(). An empty body writes
     * nothing, yet complete() is still called.
     */
    public void downloadMp3File(final String fileName, final DownLoadListener listener) {
        RetrofitManager.getInstance("http://cdn.example/english/wordMp3/", false)
                .getRetrofitApiService()
                .downloadMp3Url(fileName + ".mp3")
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody s) throws Exception {
                        // contentLength() is -1 when the length is unknown, which is not 0, so
                        // such a body is still written.
                        if (s != null && s.contentLength() != 0) {
                            // Runs on the io thread; its boolean result is not checked, so
                            // onComplete follows even after a failed write.
                            writeResponseBodyToDisk(s, fileName);
                        } else {
                            Log.d("1111", "onNext: " + fileName);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before the request starts; error and completion below arrive on
                        // the main thread because of observeOn.
                        listener.start();
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        listener.complete();
                    }
                });
    }

    /**
     * Streams the body to <home>/wordMp3/<fileName>.mp3 in 4096-byte chunks. Returns false on any
     * IO error; a read or write error deletes the partly written file.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            // Same path that isDownedMp3 and playWordMp3 build, so a written file is found as
            // cached the next time.
            File futulresFile = FileUpgradeUtils.makeFilePath(FileUpgradeUtils.getHomePath() + "/wordMp3/", fileName + ".mp3");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futulresFile);

                // Each read fills at most 4096 bytes; a 10,000-byte body needs at least three
                // reads, the last of 1808 bytes when the first two fill the buffer.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                futulresFile.delete();
                return false;
            } finally {
                // An error while closing propagates to the outer catch and gives false even after
                // a full copy.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts an empty message and leaves the
     * MediaPlayer queries to the Handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null)
                return;
            // While paused or stopped no message is posted, so the last text shown stays in place.
            if (isPause == true || isStoped == true)
                return;
            if (progressChangeHandler != null)
                progressChangeHandler.sendEmptyMessage(0);
        }

    };

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the Mp3Player, so
     * setTime runs on that thread.
     */
    private Handler progressChangeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (mediaPlayer != null) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Integer division truncates: a duration of 65000 ms and a position of 20500
                    // ms give (65000 - 20500) / 1000 = 44 seconds.
                    int leftSeconds = (mediaPlayer.getDuration() - currentPosition) / 1000;
                    setTime(tvTime, leftSeconds);
                }
            } catch (IllegalStateException e) {
                // Those queries can throw in some player states, for example on a new player not
                // yet prepared; that tick is then skipped.
                e.printStackTrace();
            }
        }
    };

    /**
     * 播放文件
     *
     * @param url
     * @param playOnCompletedListener
     */
    public void playFile(String url, PlayMp3Listener playOnCompletedListener) {
        // Stored first so that the catch block below can report to this listener.
        playMp3Listener = playOnCompletedListener;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            // An empty path returns after the pause, which leaves the old player paused and calls
            // no callback.
            if (StringUtils.isEmpty(url)) {
                return;
            }

            if (mediaPlayer != null) mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this); // 设置缓冲监听
            mediaPlayer.setOnPreparedListener(this); //设置准备监听
            mediaPlayer.setOnCompletionListener(playOnCompletedListener);
            mediaPlayer.reset();
            // setDataSource(String) takes a file path here; playWordMp3 passes the cached file's
            // path.
            mediaPlayer.setDataSource(url);
            // Synchronous prepare: a missing or unreadable file throws here, and the exception
            // reaches error().
            if (mediaPlayer != null) mediaPlayer.prepare();
            isStoped = false;
            isPause = false;
        } catch (Exception e) {
            // Catching Exception also covers the IOException from setDataSource and prepare.
            this.playMp3Listener.error(e.getMessage());
        }
    }


    /**
     * 播放raw下的资源文件
     *
     * @param rawId
     * @param playOnCompletedListener
     */
    public void playNativeFile(int rawId, PlayMp3Listener playOnCompletedListener) {
        playMp3Listener = playOnCompletedListener;
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            if (mediaPlayer != null) mediaPlayer.release();
            // create() returns a player that is already prepared, so no data source or prepare
            // call is needed.
            mediaPlayer = MediaPlayer.create(context, rawId);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this); // 设置缓冲监听
            mediaPlayer.setOnPreparedListener(this); //设置准备监听
            mediaPlayer.setOnCompletionListener(playOnCompletedListener);
            onPrepared(mediaPlayer);
            isStoped = false;
            isPause = false;
        } catch (Exception e) {
            this.playMp3Listener.error(e.getMessage());
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

        // Set even when there is no player, which stops the timer's updates until play() or a play
        // method clears it.
        isPause = true;

    }

    /**
     * 停止播放并释放资源；释放后需要重新设置路径
     */
    public void stop() {
        // Set first so that a timer tick arriving now skips; after release a play method must load
        // the source again, since play() has nothing left to start.
        isStoped = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 播放
     */
    public void play() {
        // Clearing both flags restarts the remaining-time updates; with no player, as after
        // stop(), only the flags change.
        isStoped = false;
        isPause = false;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 判断是否点击了停止按钮
     *
     * @return true是，false否
     */
    public boolean isStoped() {
        return isStoped;
    }

    /**
     * 设置是否停止标记，false则可以继续播放当前音乐
     *
     * @param isStoped true停止，false不停止
     */
    public void setStoped(boolean isStoped) {
        this.isStoped = isStoped;
    }

    /**
     * 判断是否点击了暂停按钮
     *
     * @return true是，false否
     */

    public boolean isPause() {
        return isPause;
    }

    /**
     * 设置时间文字
     *
     * @param textView
     * @param seconds
     */
    public void setTime(TextView textView, int seconds) {
        if (textView == null) return;
        // Worked examples: 125 gives 2′5″, 120 gives 2′ and 45 gives 45″; zero or a negative value
        // clears the text.
        if (seconds > 0) {
            int min = seconds / 60;
            int sec = seconds % 60;

            if (min > 0 && sec > 0) {
                textView.setText(min + "′" + sec + "″");
            } else if (min > 0) {
                textView.setText(min + "′");
            } else {
                textView.setText(sec + "″");
            }
        } else {
            textView.setText("");
        }
    }
}
