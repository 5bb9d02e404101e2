/*
 * Shows a word with example sentences, a variant of IdentifyWordFragment1 without the too-simple
 * choice or the guide and with a 45.5 s countdown. initData reads the word, builds its sentence
 * list, attaches a presenter and starts the word audio; initView fills the word views, gives the
 * list to the RecyclerView and starts the countdown at once. Known and unknown taps, and the
 * countdown's end, pass the word to the presenter. EventBus pause events stop and restart the
 * countdown, and onDestroyView stops timer and audio and unregisters.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.SentenceAdapter;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordFContract;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.activity.recite_words.presenter.IdentifyWordFPresenter;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.Sentence;
import com.alrelio.english.player.PlayManager;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.RecognizeWordLayout;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentifyWordFragment2 extends NewBaseFragment<IdentifyWordFContract.Presenter> implements IdentifyWordFContract.View {
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.rw_no_recognize)
    RecognizeWordLayout rwNoRecognize;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rv_sentence)
    RecyclerView rvSentence;
    @BindView(R.id.playWordLayout)
    PlayWordLayout playWordLayout;

    private SentenceAdapter adapter;
    /**
     * Starts empty and is replaced in initData; the adapter is built from whatever list this field
     * holds when initView runs.
     */
    private List<Sentence> list = new ArrayList<>();
    private EnglishWordStatus englishWordStatus;

    /**
     * 45.5 s in milliseconds; with l = 0 the label shows (45500 - 0) / 1000 = 45s, and with l =
     * 10000 it shows 35s.
     */
    private int TOTAL_TIME = 45500;
    private int ONECE_TIME = 1 * 1000;
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {
            String time = String.valueOf((int) ((TOTAL_TIME - l) / 1000));
            if (rwNoRecognize != null) {
                rwNoRecognize.setTitle("还是不认识" + time + "s");
            }
        }

        @Override
        public void onFinish(long l) {
            // As in the first fragment, running out of time reports the word as not recognized,
            // without the button's sound.
            mPresenter.setUnRecognizedWord1(englishWordStatus);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PauseIdentifyWordEvent event) {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and, after a view rebuild that followed an unregister in onDestroyView,
        // again in initView; the isRegistered check there prevents a double registration.
        EventBus.getDefault().register(this);
    }

    public static IdentifyWordFragment2 newInstance() {
        Bundle bundle = new Bundle();
        IdentifyWordFragment2 identifyWordFragment2 = new IdentifyWordFragment2();
        identifyWordFragment2.setArguments(bundle);
        return identifyWordFragment2;
    }

    @Override
    protected void initView() {
        if (englishWordStatus != null) {
            tvWord.setText(englishWordStatus.getWord());
            // The value "off" hides the phonetic but keeps its space; getSymbol must not return
            // null here.
            if (englishWordStatus.getSymbol().equals("off")) {
                tvPhonetic.setVisibility(View.INVISIBLE);
            } else {
                tvPhonetic.setVisibility(View.VISIBLE);
                tvPhonetic.setText(englishWordStatus.getSymbol());
            }
            if (englishWordStatus.getPicture()) {
                ivIcon.setVisibility(View.VISIBLE);
                String url = Utils.getPicUrl(englishWordStatus.getNumber());
                Glide.with(mActivity).load(url).into(ivIcon);
            } else {
                ivIcon.setVisibility(View.GONE);
            }
        }
        // The adapter gets the list built in initData, so initData must have run first for any
        // sentences to appear.
        adapter = new SentenceAdapter(list, mActivity);
        rvSentence.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSentence.setAdapter(adapter);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unlike the first fragment, the countdown starts as soon as the view is built, with no
        // guide to wait for.
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        englishWordStatus = (EnglishWordStatus) getArguments().getSerializable("word");
        new IdentifyWordFPresenter()
                .setView(mActivity, this);
        if (englishWordStatus != null) {
            list = ReciteWordUtils.getSentenceWord(englishWordStatus);
            // Lists of three or more sentences go through getSentenceSimplify; shorter lists are
            // shown as they are.
            if (list.size() >= 3) {
                list = ReciteWordUtils.getSentenceSimplify(list);
            }
            // This uses the bound playWordLayout, so views must be bound before initData; the
            // audio starts here rather than in initView.
            playWordLayout.setName(englishWordStatus.getNumber());
            playWordLayout.playMp3();
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_indentify2;
    }

    /**
     * rw_recognize is wired for clicks even though no field holds that view.
     */
    @OnClick({R.id.tv_word, R.id.tv_phonetic, R.id.rw_recognize, R.id.rw_no_recognize})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_word:
            case R.id.tv_phonetic:
                playWordLayout.playMp3();
                break;
            case R.id.rw_recognize:
                PlayManager.getInstance().playRecognized(mActivity);
                mPresenter.setRecognizedWord1(englishWordStatus);
                break;
            case R.id.rw_no_recognize:
                PlayManager.getInstance().playUnRecognized(mActivity);
                mPresenter.setUnRecognizedWord1(englishWordStatus);
                break;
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
        // Same teardown as IdentifyWordFragment1: timer, audio, then the EventBus registration
        // made in onCreate or initView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (playWordLayout != null) {
            playWordLayout.cancelPlayer();
        }
        EventBus.getDefault().unregister(this);
    }
}
