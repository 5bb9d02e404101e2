/*
 * Shows one voice clip as a tappable bubble that plays it through a shared AuPlayer, downloading
 * the clip first when its local file is missing. The ObservableInt fields are bound into the
 * layout. state follows the codes in beActive: -1 downloading, 0 idle, 1 paused, 2 playing.
 * changeState is the one place that writes state and swaps the wave icon to match. A tap goes
 * through BubbleHandler.click to the player, and the AuView and OneOfPlayerView callbacks move the
 * bubble between states; setPlayer must run before taps do anything.
 */
package com.alrelio.english.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.alrelio.english.R;
import com.alrelio.english.databinding.ViewBubbleAuBinding;
import com.alrelio.english.video.utils.AuPlayer;
import com.alrelio.english.video.utils.DownloadTask;

import java.io.File;

/**
 * 语音气泡view，点击后下载并播放音频
 */
public class AuBubble extends ConstraintLayout implements AuPlayer.OneOfPlayerView,AuPlayer.AuView {

    private ViewBubbleAuBinding binding;
    private AuPlayer auPlayer;

    /**
     * Bound to the layout; holds the state code from -1 to 2 that changeState writes.
     */
    private ObservableInt state = new ObservableInt();
    /**
     * Clip length in seconds; position is the countdown shown in the bubble and is reset to this
     * value whenever playback stops.
     */
    private ObservableInt duration = new ObservableInt();
    private ObservableInt position = new ObservableInt();

    /**
     * Set when shutUp arrives during a download, so onCompleted returns to idle instead of
     * starting playback.
     */
    private boolean await;
    /**
     * While true, setPosition ignores progress updates and changeState skips the playing
     * animation, so a bubble whose path is not the player's current one stays still.
     */
    private boolean silent;

    private String url;
    private String path;

    private DownloadTask downloadTask;

    private Context context;

    /**
     * Drawable ids for the still wave icon and its frame animation; setGreenSkin swaps both, so
     * later state changes use the green set.
     */
    private int waveId;
    private int waveAnId;


    public AuBubble(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AuBubble);

        // The first attribute of the AuBubble styleable gives the length in seconds, 0 when
        // absent; position starts at the same value so the countdown first shows the full length.
        int lenth = typedArray.getInt(0,0);
        typedArray.recycle();
        duration.set(lenth);
        position.set(lenth);
        this.context = context;

        initView();
    }

    public void setDuration(int seconds){
        duration.set(seconds);
        position.set(seconds);
    }

    public AuBubble(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_bubble_au, this, true);
        binding.setHandler(new BubbleHandler());
        binding.setState(state);
        binding.setPosition(position);
        binding.setDuration(duration);
        waveId = R.drawable.volume_3;
        waveAnId = R.drawable.voice_play_anim;
    }

    public void setGreenSkin(){
        binding.getRoot().setBackgroundResource(R.drawable.dailyfeed_bg_voice);
        binding.bubbleTime.setTextColor(0xff00b0a0);
        waveId = R.drawable.volume_3_green;
        waveAnId = R.drawable.voice_play_anim_green;
        binding.bubbleWave.setImageResource(waveId);

    }

    public void setUrlAndPath(String url, String path) {
        // When the player already holds this path, the bubble re-attaches as the player's view and
        // copies its state, so it shows the clip as playing; for another path it turns silent and
        // shows the still icon. path must be non-null once the player has a path.
        if (auPlayer != null) {
            if (auPlayer.getPath() != null) {
                if (path.equals(auPlayer.getPath())) {

                    int currentState = auPlayer.getState();
                    auPlayer.setAuView(AuBubble.this);
                    auPlayer.resetActiveView(this);
                    silent = false;
                    changeState(currentState);

                } else {
                    silent = true;
                    binding.bubbleWave.setImageResource(waveId);
                }
            }
        }
        this.url = url;
        this.path = path;
    }

    public void setPlayer(AuPlayer auPlayer) {
        this.auPlayer = auPlayer;
    }

    @Override
    public void beActive(int currentState) {
        silent = false;
        // A reported state of 0 starts playback from the beginning whatever the bubble's own state
        // is; otherwise the switch acts on the bubble's own state.
        if (currentState == 0) {
            toPlay();
            return;
        }

        switch (state.get()) {

            case -1:
                /*正在下载*/
                break;

            case 0:
                /*初始状态*/
                toPlay();
                break;

            case 1:
                /*暂停状态，这里要重新开始播放*/
                auPlayer.seekTo(0);
                auPlayer.start();
                changeState(2);
                break;

            case 2:
                /*播放*/
                auPlayer.pause();
                changeState(1);
                // The countdown goes back to the full length while paused, matching case 1, which
                // restarts at 0 rather than resuming.
                position.set(duration.get());
                break;
        }
    }

    @Override
    public void shutUp() {
        silent = true;
        // A running download is left to finish, and await makes its completion end in idle instead
        // of playback; other states go straight to idle.
        if (state.get() == -1) {
            await = true;
        } else {
            position.set(duration.get());
            changeState(0);
        }
    }

    @Override
    public int getState() {
        return state.get();
    }

    @Override
    public void setPosition(int pos) {
        if(silent){
            return;
        }
        // pos arrives in milliseconds and is shown as seconds left: with duration 12 and pos 4500,
        // 4500 / 1000 = 4 and 12 - 4 = 8 is shown.
        pos = pos / 1000;
        pos = duration.get() - pos;
        position.set(pos);
    }

    @Override
    public void onFinish() {
        position.set(duration.get());
        changeState(0);
    }

    /**
     * 开始播放的入口
     */
    private void toPlay() {

        // A file already at path plays at once; otherwise it is fetched from url first, and an
        // empty url means there is nothing to fetch.
        if (iFileExist(path)) {

            auPlayer.changePath(path);
            auPlayer.start();
            changeState(2);

        }



        else {

            if("".equals(url)){
                Toast.makeText(context,"文件丢失",Toast.LENGTH_SHORT).show();
                return;
            }

            downMp3(path, url);
        }
    }

    private void downMp3(String path, String url) {
        Log.e("auBubble--->",url+"\n"+path);
        // A new task is made for each download with path as its target; state -1 is set right
        // after execute, so taps during the download only show a toast.
        downloadTask = new DownloadTask(context, path);
        downloadTask.setDownloadCallBack(new DownloadTask.IDownloadCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted(String response) {
                // await is cleared here so the next tap plays normally.
                if (await) {
                    changeState(0);
                    await = false;
                } else {
                    auPlayer.changePath(path);
                    auPlayer.start();
                    changeState(2);
                }

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onError(String errorCode) {
                // deleteFile runs inside this log message, so the file at path is removed only
                // because this line builds the string; taking out the log would also drop the
                // delete.
                Log.e("know","downloadTask---errorCode--->"+errorCode+"---delete"+deleteFile(path));
                // Errors return the bubble to idle and clear await; with the file deleted, the
                // next tap tries the download again.
                changeState(0);
                await = false;
                if(errorCode.contains("UnknownHostException")){
                    Log.e("change url to oss", "--"+ url);
                }

            }
        });
        downloadTask.execute(url);
        changeState(-1);
    }

    private void changeState(int state) {

        this.state.set(state);

        // Clears the spinner's rotate animation left from state -1 before any new icon is set.
        binding.bubbleWave.clearAnimation();

        switch (this.state.get()) {

            case -1:

                binding.bubbleWave.setImageResource(R.drawable.voice_ic_spinner);
                binding.bubbleWave.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_rotate));
                break;


            case 0:

                binding.bubbleWave.setImageResource(waveId);
                break;

            case 1:

                binding.bubbleWave.setImageResource(waveId);
                break;

            case 2:
                // A silent bubble keeps state 2 but shows no animation, since silent marks a
                // bubble that is not the player's active one.
                if(silent){
                    return;
                }
                binding.bubbleWave.setImageResource(waveAnId);
                // The cast needs waveAnId to name an animation-list drawable, for both the default
                // and the green id.
                AnimationDrawable animationDrawable = (AnimationDrawable) binding.bubbleWave.getDrawable();
                animationDrawable.setOneShot(false);//true会造成动画只执行一遍
                animationDrawable.start();
                break;
        }
    }

    public class BubbleHandler {

        public void click() {

            // Without a player from setPlayer, the tap is only logged.
            if(auPlayer==null){
                Log.e("AuBubble","--is null");
                return;
            }
            if (state.get() == -1) {
                Toast.makeText(context, "下载中...", Toast.LENGTH_SHORT).show();
            } else {
                auPlayer.setAuView(AuBubble.this);
                auPlayer.setActiveView(AuBubble.this, path);
            }
        }

        public String time2Str(int time){

            // Formats seconds as minutes and seconds: 75 gives 1' 15" and 45 gives " 45" with a
            // leading space, because the minute part is empty under one minute.
            int s = time%60;
            int m = time/60;

            String mStr = m==0?"":m+"'";

            return mStr+" "+s+"\"";
        }
    }

    /**
     * 判断音频文件是否存在
     */
    private boolean iFileExist(String strFile) {
        // null or empty paths count as missing, which sends toPlay to the download branch.
        if (strFile != null && strFile.length() > 0) {
            File file = new File(strFile);
            return file.exists();
        } else {
            return false;
        }
    }

    private boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }
}
