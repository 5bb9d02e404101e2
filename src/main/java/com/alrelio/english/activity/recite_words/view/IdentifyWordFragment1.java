/*
 * Shows one word for recognition: its text, phonetic, optional picture and audio, plus buttons to
 * mark it too simple, known or unknown, each of which plays a sound and passes the word to the
 * presenter. A countdown runs in the unknown button's label and, when it ends, reports the word as
 * unknown the same way that button does. While the stored guide flag is false, a guide overlay
 * covers the screen and the countdown waits until the background is tapped. EventBus pause events
 * stop and restart the countdown, and onDestroyView stops the timer and audio and unregisters.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordFContract;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.activity.recite_words.presenter.IdentifyWordFPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.player.PlayManager;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.ImageSpanCenter;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.RecognizeWordLayout;
import com.alrelio.english.view.SnCountDownTimer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifyWordFragment1 extends NewBaseFragment<IdentifyWordFContract.Presenter> implements IdentifyWordFContract.View {
    @BindView(R.id.tv_simple)
    TextView tvSimple;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.rw_recognize)
    RecognizeWordLayout rwRecognize;
    @BindView(R.id.rw_no_recognize)
    RecognizeWordLayout rwNoRecognize;
    @BindView(R.id.iv_word_icon)
    ImageView ivIcon;
    @BindView(R.id.playWordLayout)
    PlayWordLayout playWordLayout;
    @BindView(R.id.tv_guide1)
    TextView tvGuide1;
    @BindView(R.id.rl_guide1)
    RelativeLayout rlGuide1;
    @BindView(R.id.tv_guide2)
    TextView tvGuide2;
    @BindView(R.id.rl_guide2)
    RelativeLayout rlGuide2;
    @BindView(R.id.layout_total)
    ConstraintLayout layoutTotal;

    /**
     * Copied from AppStateManager in initData; false means the guide has not been shown yet, so
     * initView shows the overlay and holds back the countdown.
     */
    private boolean isShowGuide;
    /**
     * Read from the "word" argument in initData; if that entry is missing it stays null, initView
     * leaves the word views untouched, and the answer buttons pass null to the presenter.
     */
    private EnglishWordStatus englishWordStatus;
    /**
     * Total countdown in milliseconds, used both to build the timer and to compute the label in
     * onTick, so changing it changes both.
     */
    private int TOTAL_TIME = 10500;
    private int ONECE_TIME = 1 * 1000;
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {
            // Integer division truncates: with l = 3000 this gives (10500 - 3000) / 1000 = 7, so
            // the label ends in 7s.
            String time = String.valueOf((int) ((TOTAL_TIME - l) / 1000));
            // rwNoRecognize is null before binding and after unbind, so a tick at those times only
            // skips the label update.
            if (rwNoRecognize != null) {
                rwNoRecognize.setTitle("不认识" + time + "s");
            }
        }

        @Override
        public void onFinish(long l) {
            // Running out of time counts as not recognized, reported like the rw_no_recognize
            // button but without its sound.
            mPresenter.setUnRecognizedWord1(englishWordStatus);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PauseIdentifyWordEvent event) {
        // A pause stops the countdown; any other event calls start, so what resuming does depends
        // on SnCountDownTimer.start.
        if (event.isPause) {
            if (countDownTimer != null) {
                countDownTimer.stop();
            }
        } else {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
    }

    /**
     * Arguments start empty; initData reads "word" from them, so the caller must add that entry
     * before initData runs.
     */
    public static IdentifyWordFragment1 newInstance() {
        Bundle bundle = new Bundle();
        IdentifyWordFragment1 indetifyWordFragment1 = new IdentifyWordFragment1();
        indetifyWordFragment1.setArguments(bundle);
        return indetifyWordFragment1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroyView; initView registers again for a new view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        if (englishWordStatus != null) {
            tvWord.setText(englishWordStatus.getWord());
            // The value "off" hides the phonetic but keeps its space (INVISIBLE, not GONE);
            // getSymbol must not return null here.
            if (englishWordStatus.getSymbol().equals("off")) {
                tvPhonetic.setVisibility(View.INVISIBLE);
            } else {
                tvPhonetic.setVisibility(View.VISIBLE);
                tvPhonetic.setText(englishWordStatus.getSymbol());
            }
            if (englishWordStatus.getPicture()) {
                ivIcon.setVisibility(View.VISIBLE);
                // The picture is fetched by word number only when getPicture is true; otherwise
                // the image is removed from the layout.
                String url = Utils.getPicUrl(englishWordStatus.getNumber());
                Glide.with(mActivity).load(url).into(ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            playWordLayout.setName(englishWordStatus.getNumber());
            playWordLayout.playMp3();
        }

        // A view made again for the same fragment needs the registration that onDestroyView
        // dropped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // In the guide branch the countdown is not started; the layout_total click starts it when
        // the overlay is dismissed.
        if (!isShowGuide) {
            layoutTotal.setBackgroundColor(mActivity.getResources().getColor(R.color.colorGuideTransparent));
            rlGuide1.setVisibility(View.VISIBLE);
            rlGuide2.setVisibility(View.VISIBLE);

            SpannableString guide1 = new SpannableString("我的选择后，单词将不再出现，直接进入单词闯关");
            // The span covers characters 0 to 2 of the text, so the icon replaces the first two
            // characters of each guide string.
            guide1.setSpan(new ImageSpanCenter(mActivity, R.drawable.prompt_img_easy, 0), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGuide1.setText(guide1);

            SpannableString guide2 = new SpannableString("你的按实际情况选择哦，单词将按掌握程度重复出现");
            guide2.setSpan(new ImageSpanCenter(mActivity, R.drawable.prompt_img_choose, 0), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGuide2.setText(guide2);

            // The flag is saved at once, so a later instance skips the guide even if this one
            // closes before the overlay is tapped.
            AppStateManager.getInstance().setShowIdentifyGuide(true);
        } else {
            rlGuide1.setVisibility(View.GONE);
            rlGuide2.setVisibility(View.GONE);
            countDownTimer.start();
        }
    }

    @Override
    protected void initData() {
        new IdentifyWordFPresenter()
                .setView(mActivity, this);
        // A missing "word" entry yields null here rather than an exception.
        englishWordStatus = (EnglishWordStatus) getArguments().getSerializable("word");
        isShowGuide = AppStateManager.getInstance().isShowIdentifyGuide();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_identify1;
    }

    @OnClick({R.id.tv_simple, R.id.tv_word, R.id.tv_phonetic, R.id.rw_recognize, R.id.rw_no_recognize, R.id.rl_guide1, R.id.rl_guide2, R.id.layout_total})
    public void onClick(View v) {
        switch (v.getId()) {
            // Runs on every tap of the background, not only while the guide is visible, and calls
            // start each time.
            case R.id.layout_total:
                rlGuide1.setVisibility(View.GONE);
                rlGuide2.setVisibility(View.GONE);
                layoutTotal.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                countDownTimer.start();
                break;
            case R.id.tv_simple:
                PlayManager.getInstance().playTooSimpleWord(mActivity);
                mPresenter.setTooSimpleWord(englishWordStatus);
                break;
            case R.id.rw_recognize:
                PlayManager.getInstance().playRecognized(mActivity);
                mPresenter.setRecognizedWord1(englishWordStatus);
                break;
            case R.id.rw_no_recognize:
                PlayManager.getInstance().playUnRecognized(mActivity);
                mPresenter.setUnRecognizedWord1(englishWordStatus);
                break;
            case R.id.tv_word:
            case R.id.tv_phonetic:
                playWordLayout.playMp3();
                break;
            // rl_guide1 and rl_guide2 land here and do nothing, but being clickable they keep
            // those taps from reaching layout_total.
            default:
                break;
        }
    }

    @Override
    public void setTooSimpleWordComplete() {

    }

    @Override
    public void setRecognizedComplete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer and word audio are stopped so neither outlives the view; the null checks allow
        // for fields already cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (playWordLayout != null) {
            playWordLayout.cancelPlayer();
        }

        EventBus.getDefault().unregister(this);
    }
}
