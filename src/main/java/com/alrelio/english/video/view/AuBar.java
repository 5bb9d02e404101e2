/*
 * A view bar that fetches an audio file when it is missing from disk, then plays, pauses and seeks
 * it through a shared AuPlayer. The integer in state drives both the icon and the behavior: -1
 * downloading, 0 waiting, 1 paused, 2 playing. changeState is the only place that writes it. Call
 * setPlayer and setUrlAndPath before use. Taps go through AuBarHandler.click, and the AuPlayer
 * callbacks beActive, shutUp, setPosition and onFinish move the state.
 */
package com.alrelio.english.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.alrelio.english.R;
import com.alrelio.english.databinding.ViewBarAuBinding;
import com.alrelio.english.video.utils.AuPlayer;
import com.alrelio.english.video.utils.DownloadTask;
import com.alrelio.english.video.utils.FileUtil;

public class AuBar extends ConstraintLayout implements AuPlayer.OneOfPlayerView, AuPlayer.AuView {
    private Context context;
    private ViewBarAuBinding binding;
    /**
     * Placeholder of 150000 ms (5*30*1000) until the player reports the real duration in setAuPath
     * or beActive.
     */
    private ObservableInt duration = new ObservableInt(5 * 30 * 1000);
    private ObservableInt position = new ObservableInt();
    // -1 downloading, 0 waiting, 1 paused, 2 playing
    private ObservableInt state = new ObservableInt();
    private int startId, pauseId, waitId;

    private String url, path;
    private AuPlayer auPlayer;

    private DownloadTask downloadTask;
    AuBarHandler handler;
    /**
     * Set when shutUp arrives during a download, so the finished download settles in state 0
     * instead of starting playback.
     */
    private boolean await;

    public AuBar(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bar_au, this, true);
        binding.setState(state);
        handler = new AuBarHandler();
        binding.setHandler(handler);
        binding.setPosition(position);
        binding.setDuration(duration);

        binding.seekbar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        startId = R.drawable.player_start;
        pauseId = R.drawable.player_pause;
        waitId = R.drawable.player_wait;
    }

    /**
     * Stores the source and loads the local file without playing it, and a missing file starts a
     * download at once.
     */
    public void setUrlAndPath(String url, String path) {
        this.url = url;
        this.path = path;
        setAuPath(false);
    }

    /**
     * When the file exists and a player is set, this points the player at the file and refreshes
     * duration. If play is true it also starts playback and moves to state 2. With no player set,
     * nothing happens.
     */
    private void setAuPath(boolean play) {
        if (FileUtil.iFileExist(path)) {
            if(auPlayer!=null){
                auPlayer.changePath(path);
                Log.d("123123","duration:"+auPlayer.getDuration());
                duration.set(auPlayer.getDuration());
                if (play) {
                    auPlayer.start();
                    changeState(2);
                }
            }
        } else {
            downMp3(path, url);
        }

    }

    public void setPlayer(AuPlayer auPlayer) {
        this.auPlayer = auPlayer;
    }

    @Override
    public void beActive(int index) {
        // A tap acts by state: playing pauses, paused resumes and rereads duration, and waiting
        // goes through toPlay. During a download (-1) nothing happens.
        switch (state.get()) {
            case 2:
                auPlayer.pause();
                changeState(1);
                break;
            case 0:
                toPlay();
                break;
            case 1:
                auPlayer.start();
                duration.set(auPlayer.getDuration());
                changeState(2);
                break;
        }
    }

    @Override
    public void shutUp() {
        // The download keeps running, and only its later auto-play is suppressed through await.
        if (state.get() == -1) {
            await = true;
            return;
        }
        changeState(0);
    }

    @Override
    public int getState() {
        return state.get();
    }

    @Override
    public void setPosition(int position) {
        this.position.set(position);
        if (duration.get() != 0) {
            // Scales milliseconds to a 0..250 progress, so 30000 of 150000 gives 30000*250/150000
            // = 50. The zero check avoids dividing by zero.
            binding.seekbar.setProgress(this.position.get() * 250 / duration.get());
        }
    }

    @Override
    public void onFinish() {
        position.set(0);
        changeState(0);
        // The listener gets 2 for a finished track, while changeState reports 1 when playback
        // starts.
        if (onPlayStateLis != null) onPlayStateLis.onState(2);
    }

    public void toPlay() {
        if (state.get() == -1) {
            Toast.makeText(context, "下载中", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!FileUtil.iFileExist(path)) {
            // An empty url means the file cannot be fetched again, so the user is told it is
            // damaged.
            if ("".equals(url))
                Toast.makeText(context, "文件损坏", Toast.LENGTH_SHORT).show();
            else
                downMp3(path, url);
            return;
        }
        setAuPath(true);
        // Resumes from the stored position, which a drag may have changed while the bar was not
        // playing.
        auPlayer.seekTo(position.get());

    }

    private void downMp3(final String mp3_Path, final String mp3_Url) {
        Log.e("auBubble--->", mp3_Url + "\n" + mp3_Path);
        downloadTask = new DownloadTask(context, mp3_Path);
        downloadTask.setDownloadCallBack(new DownloadTask.IDownloadCallBack() {
            @Override
            public void onStart() {
                Log.e("know", "downloadTask---start--->");
            }

            @Override
            public void onCompleted(String filePath) {
                Log.e("know", "downloadTask---completed--->" + filePath);
                if (await) {
                    changeState(0);
                    await = false;
                } else {
                    setAuPath(true);
                }
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onError(String msg) {
                // Deletes the file at mp3_Path so a later iFileExist check does not treat it as
                // ready, then drops back to waiting.
                Log.e("know", "downloadTask---errorCode--->" + msg + "---delete" + FileUtil.deleteFile(mp3_Path));
                changeState(0);
                await = false;
            }
        });
        downloadTask.execute(url);
        // State -1 blocks toPlay and beActive until onCompleted or onError resets it.
        changeState(-1);
    }

    private void changeState(int stateType) {
        state.set(stateType);
        // Stops the loading rotation left from state -1 before the new icon is shown.
        binding.imgStart.clearAnimation();
        switch (state.get()) {
            case 1:
            case 0:
                binding.imgStart.setImageResource(startId);
                break;
            case 2:
                binding.imgStart.setImageResource(pauseId);
                if (onPlayStateLis != null) onPlayStateLis.onState(1);
                break;
            case -1:
                binding.imgStart.setImageResource(waitId);
                binding.imgStart.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_rotate));
                break;
        }
    }

    public void destroy() {
        // Cancels any running download.
        if (downloadTask != null) downloadTask.cancel(true);
    }

    public class AuBarHandler{
        public void click() {
            if (auPlayer == null) {
                Log.e("AuBubble", "--is null");
                return;
            }
            // Registers this bar and its file path with the shared player. A tap during a download
            // only logs.
            auPlayer.setAuView(AuBar.this);
            auPlayer.setActiveView(AuBar.this,path);

            if (state.get() == -1) {
                Log.e("开始下载", "--is null");
            }
        }

        public String time2Str(int time) {
            // For example, 125000 ms gives sec 125, second 5 and min 2, so the result is "02:05".
            // Minutes are not capped at 59 or at two digits.
            int sec = (time / 1000);
            int second = sec % 60;
            int min = sec / 60;
            String s1 = (second < 10 ? "0" : "") + second;
            String s2 = (min < 10 ? "0" : "") + min;
            return s2 + ":" + s1;
        }
    }

    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change position, mapping progress back to milliseconds through the
            // bar's max. Updates driven by the player come in through setPosition.
            if (fromUser) position.set(duration.get() * progress / seekBar.getMax());
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when paused or playing. In states 0 and -1 the position is kept for
            // toPlay to use later.
            if (state.get() > 0)
                auPlayer.seekTo(position.get());
            Log.e("--->", "--->" + state.get() + "===>" + position.get());
        }
    }

    /**
     * Receives 1 when playback starts and 2 when it finishes.
     */
    private OnPlayStateLis onPlayStateLis;

    public void setOnPlayStateLis(OnPlayStateLis lis) {
        this.onPlayStateLis = lis;
    }

    public interface OnPlayStateLis {
        void onState(int state);
    }

    public void playClick(){
        // Lets outside code take the same path as a tap on the bar.
        handler.click();
    }
}
