/*
 * Plays the words of one list in turn, driven by the presenter through the View methods below.
 * Each call to showWord fills the text views, resets the play count and starts playCurrentWord.
 * When the mp3 finishes, the completion callback counts the play and, after PLAY_GAP, posts either
 * playAgain or playNext; playNext asks the presenter for the next word, which closes the loop.
 * isPlaying is the switch every step checks. stopPlayer removes both pending runnables before
 * stopping the player, so no delayed step fires after a pause, a dialog or onDestroy.
 */
package com.alrelio.english.activity.recite_words.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.EnglishWalkmanContract;
import com.alrelio.english.activity.recite_words.presenter.EnglishWalkmanPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.player.Mp3Player;
import com.alrelio.english.player.PlayMp3Listener;
import com.alrelio.english.view.BasicDialog;
import com.alrelio.english.view.UpdateVipDialog;

/**
 * 英语随身听: plays the words of one list one after another. Each word is played
 * AppStateManager.getListenWordTimes() times, then the next one follows, until the list ends or
 * the user pauses. Extra "type": 0 familiar, 1 grasped, 2 collected, 3 all words.
 */
public class EnglishWalkmanActivity extends NewBaseActivity<EnglishWalkmanContract.Presenter> implements EnglishWalkmanContract.View, View.OnClickListener {

    /** Pause between two plays of a word and before the next word, in ms. */
    private static final int PLAY_GAP = 1000;

    private TextView tvProgress, tvWord, tvPhonetic, tvTranslation;
    private View ivFormer, ivNext;
    private ImageView ivPlay;
    private Mp3Player mp3Player;
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the activity (the
     * main thread), and the runnables below run there.
     */
    private final Handler handler = new Handler();
    /**
     * Null until the first showWord, and the play button's resume branch depends on that.
     */
    private EnglishWordStatus currentWord;
    /**
     * Completed plays of currentWord. showWord and a resume reset it to zero.
     */
    private int playTimes;
    private boolean isPlaying;

    /**
     * Goes back through playCurrentWord, so a pause that lands during PLAY_GAP still stops the
     * repeat.
     */
    private final Runnable playAgain = new Runnable() {
        @Override
        public void run() {
            playCurrentWord();
        }
    };

    /**
     * Moves the list on; the new word comes back through showWord, or through playFinallyWord at
     * the end.
     */
    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            mPresenter.toNext();
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_english_walkman;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViews();
    }

    /**
     * Called from both initView and initData. A non-null tvWord means the views are already found,
     * so whichever runs second returns at once.
     */
    private void findViews() {
        if (tvWord != null) {
            return;
        }
        tvProgress = findViewById(R.id.tv_progress);
        tvWord = findViewById(R.id.tv_word);
        tvPhonetic = findViewById(R.id.tv_phonetic);
        tvTranslation = findViewById(R.id.tv_translation);
        ivFormer = findViewById(R.id.iv_former);
        ivPlay = findViewById(R.id.iv_play);
        ivNext = findViewById(R.id.iv_next);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The views must be found before sortList shows the first word.
        findViews();
        mp3Player = new Mp3Player(this);
        new EnglishWalkmanPresenter().setView(this, this);
        // Set before sortList so the first word the presenter shows starts playing without a tap.
        isPlaying = true;
        mPresenter.sortList(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        ivFormer.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_former:
                // Stepping back or forward turns playing on again, even after a pause, so the new
                // word is heard.
                isPlaying = true;
                mPresenter.toFormer();
                break;
            case R.id.iv_next:
                isPlaying = true;
                mPresenter.toNext();
                break;
            case R.id.iv_play:
                // Pausing stops the player and drops any pending repeat or advance. Resuming
                // restarts the count at zero for the current word and does nothing while no word
                // has been shown. The icon is then set from the resulting state.
                if (isPlaying) {
                    isPlaying = false;
                    stopPlayer();
                } else if (currentWord != null) {
                    isPlaying = true;
                    playTimes = 0;
                    playCurrentWord();
                }
                ivPlay.setImageResource(isPlaying ? R.drawable.walkman_ic_pause : R.drawable.walkman_ic_play);
                break;
            default:
                break;
        }
    }

    private void playCurrentWord() {
        // Returns early when paused, so a showWord that arrives while paused only displays the
        // word.
        if (currentWord == null || !isPlaying) {
            return;
        }
        mp3Player.playWordMp3(currentWord.getNumber(), new PlayMp3Listener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The count grows even if a pause came in mid-play. Example with
                // getListenWordTimes() = 3: after plays 1 and 2, playAgain is posted; after play 3
                // (3 < 3 is false), playNext is posted. A setting of 1 or less moves on after the
                // first play.
                mp3Player.stop();
                playTimes++;
                if (!isPlaying) {
                    return;
                }
                // Each word is repeated the set number of times, then the list moves on.
                if (playTimes < AppStateManager.getInstance().getListenWordTimes()) {
                    handler.postDelayed(playAgain, PLAY_GAP);
                } else {
                    handler.postDelayed(playNext, PLAY_GAP);
                }
            }

            @Override
            public void progress(int progress) {
            }

            @Override
            public void start() {
            }

            @Override
            public void error(String errorMsg) {
            }
        });
    }

    @Override
    public void showWord(EnglishWordStatus englishWordStatus, int currentVocabularyIndex, int vocabularySum) {
        currentWord = englishWordStatus;
        // The index is zero-based and shown one-based: index 0 of 20 reads "1/20".
        tvProgress.setText((currentVocabularyIndex + 1) + "/" + vocabularySum);
        tvWord.setText(englishWordStatus.getWord());
        String symbol = englishWordStatus.getSymbol();
        // A null symbol or the value "off" hides the phonetic line. INVISIBLE keeps its space, so
        // the layout does not jump between words.
        if (symbol == null || symbol.equals("off")) {
            tvPhonetic.setVisibility(View.INVISIBLE);
        } else {
            tvPhonetic.setVisibility(View.VISIBLE);
            tvPhonetic.setText(symbol);
        }
        String translation = englishWordStatus.getTranslation();
        // '@' separates the meanings in the stored translation; replaceAll reads it as a plain
        // character and puts each meaning on its own line.
        tvTranslation.setText(translation == null ? "" : translation.replaceAll("@", "\n"));
        playTimes = 0;
        ivPlay.setImageResource(isPlaying ? R.drawable.walkman_ic_pause : R.drawable.walkman_ic_play);
        playCurrentWord();
    }

    @Override
    public void showVipDialog() {
        // Playback stops before the dialog so audio and pending steps do not carry on behind it.
        // The right button opens the VIP page with "walkman" as its source.
        isPlaying = false;
        stopPlayer();
        ivPlay.setImageResource(R.drawable.walkman_ic_play);
        new UpdateVipDialog(this).setOnBtnClickListener(new UpdateVipDialog.OnBtnClickListener() {
            @Override
            public void onRightClick() {
                CouponUtils.toVip("walkman", EnglishWalkmanActivity.this);
            }

            @Override
            public void onLeftClick() {
            }
        }).show();
    }

    @Override
    public void showLoginDialog() {
        // The same stop as for the VIP dialog. Both buttons dismiss the dialog, and only the right
        // one opens login.
        isPlaying = false;
        stopPlayer();
        ivPlay.setImageResource(R.drawable.walkman_ic_play);
        new BasicDialog(this)
                .setMainTitle("登录后继续听单词")
                .setSubTitle("登录后可以听更多单词")
                .setLeftButtonText("取消")
                .setRightButtonText("去登录")
                .setOnBtnClickListener(new BasicDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(BasicDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(BasicDialog dialog) {
                        dialog.dismiss();
                        ProfileModel.getInstance().toLogin(EnglishWalkmanActivity.this);
                    }
                }).show();
    }

    /**
     * A disabled button is also dimmed to 30% alpha, so its state is visible.
     */
    private void setButtons(boolean formerEnabled, boolean nextEnabled) {
        ivFormer.setEnabled(formerEnabled);
        ivFormer.setAlpha(formerEnabled ? 1f : 0.3f);
        ivNext.setEnabled(nextEnabled);
        ivNext.setAlpha(nextEnabled ? 1f : 0.3f);
    }

    @Override
    public void showFirstWord() {
        // First word of several: only next is usable.
        setButtons(false, true);
    }

    @Override
    public void stopPlayer() {
        // Both runnables are removed before the player stops, so a repeat or advance already
        // waiting in PLAY_GAP cannot restart it.
        handler.removeCallbacks(playAgain);
        handler.removeCallbacks(playNext);
        mp3Player.stop();
    }

    @Override
    public void showFinallyWord() {
        // Last word: only former is usable.
        setButtons(true, false);
    }

    @Override
    public void showNormalWord() {
        setButtons(true, true);
    }

    /**
     * Called when "next" is asked for on the last word: the list is done, so playing stops.
     */
    @Override
    public void playFinallyWord() {
        // Clearing isPlaying makes any late completion callback return without posting a new step.
        isPlaying = false;
        stopPlayer();
        ivPlay.setImageResource(R.drawable.walkman_ic_play);
    }

    @Override
    public void showSingleWord() {
        // A one-word list: neither direction is usable.
        setButtons(false, false);
    }

    @Override
    protected void onDestroy() {
        // Stops before super so the handler cannot call the presenter or the player after the
        // activity is gone.
        stopPlayer();
        super.onDestroy();
    }
}
