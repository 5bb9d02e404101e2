/*
 * Inflates a tappable word row. A tap toggles playback of the word audio named by setName and
 * animates the speaker icon while the audio plays. playMp3 chooses its action from the player's
 * state: a stopped player starts a new playback, a paused one resumes, and any other state pauses.
 * The playback listener starts the frame animation when audio begins. On completion it stops the
 * animation, marks the player stopped and restores the static icon, so the next tap starts again.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrelio.english.R;
import com.alrelio.english.player.Mp3Player;
import com.alrelio.english.player.PlayMp3Listener;

/**
 * Description:所有单词播放动画都统一的LinearLayout
 */
public class PlayWordLayout extends LinearLayout{

    @BindView(R.id.iv_play_word)
    ImageView ivPlayWord;
    @BindView(R.id.ll_play_word)
    LinearLayout llPlayWord;
    private Context context;
    /**
     * Frame animation taken from the image view's current drawable. It is replaced each time the
     * animated drawable is set again.
     */
    private AnimationDrawable animationDrawable;
    private Mp3Player player;
    private String name;

    public PlayWordLayout(Context context) {
        super(context);
        init(context,null);
    }

    public PlayWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public PlayWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_play_word, this);
        this.context = context;
        // Binding runs after inflating into this layout, because the views are looked up among its
        // children.
        ButterKnife.bind(this);
        player = new Mp3Player(context);
        llPlayWord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playMp3();
            }
        });
    }

    /**
     * 播放单词语音
     */
    public void playMp3() {
        // Ensures a drawable exists before the pause branch calls stop on it, even if playback has
        // never started.
        if(animationDrawable==null) {
            ivPlayWord.setImageResource(R.drawable.anim_play_word);
            animationDrawable = (AnimationDrawable) ivPlayWord.getDrawable();
        }

        if(player.isStoped()){
            // name must be set before the first tap, because it identifies the word audio passed
            // to the player.
            player.playWordMp3(name, new PlayMp3Listener() {
                @Override
                public void start() {
                    ivPlayWord.setImageResource(R.drawable.anim_play_word);
                    animationDrawable = (AnimationDrawable) ivPlayWord.getDrawable();
                    animationDrawable.start();
                }

                @Override
                public void progress(int progress) {

                }

                @Override
                public void error(String error) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    animationDrawable.stop();
                    player.stop();
                    // Marking the player stopped sends the next tap back to the first branch,
                    // which starts playback again.
                    player.setStoped(true);
                    ivPlayWord.setImageResource(R.drawable.challenge_ic_mic2);
                }
            });
        }else if(player.isPause()){
                // Setting the image resource again gives a fresh animation drawable, which starts
                // before playback resumes.
                ivPlayWord.setImageResource(R.drawable.anim_play_word);
                animationDrawable = (AnimationDrawable) ivPlayWord.getDrawable();
                animationDrawable.start();
                player.play();
        }else {
            // Playing state: stop the animation, show the static icon and pause, so the next tap
            // takes the resume branch.
            animationDrawable.stop();
            ivPlayWord.setImageResource(R.drawable.challenge_ic_mic2);
            player.pause();
        }

    }

    /**
     * 对外调用方法
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    public void cancelPlayer(){
        player.stop();
    }
}
