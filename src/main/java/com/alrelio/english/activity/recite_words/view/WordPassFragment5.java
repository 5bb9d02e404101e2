/*
 * Shows a fill-in-the-blank question for one word. The screen has the sentence, the word's audio,
 * a grid of letter tiles and an input box sized to the word. initData reads the word and the
 * question from the arguments and builds the letters. initView fills the views and starts a 20.5 s
 * timer, and initEvent feeds tile taps into the input. A finished input that matches the word
 * moves on after one second as correct; a wrong input, the give-up button or the timer running out
 * moves on at once as wrong, each time by posting a NextPassEvent with the word's status.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.FillBlankAnswerAdapter;
import com.alrelio.english.activity.recite_words.message.NextPassEvent;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.player.PlayManager;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.view.InputWordsView;
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 情景填空的内容
 */
public class WordPassFragment5 extends NewBaseFragment {

    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_can_not)
    TextView tvCanNot;
    @BindView(R.id.input_word)
    InputWordsView inputWord;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.playWordLayout)
    PlayWordLayout playWordLayout;

    /**
     * Read in initData and carried by every NextPassEvent, with its correct flag set just before
     * each post.
     */
    private EnglishWordStatus englishWordStatus;
    private String question;
    /**
     * The answer with spaces removed, compared whole against the finished input.
     */
    private String word;
    private FillBlankAnswerAdapter answerAdapter;

    /**
     * Timer length in milliseconds, 20500. It is declared above countDownTimer, and field
     * initializers run in textual order, so it is already set when that timer is built.
     */
    private int TOTAL_TIME = 20000 + 500;
    private int ONCE_TIME = 1000;

    public static WordPassFragment5 newInstance() {

        Bundle args = new Bundle();
        WordPassFragment5 fragment = new WordPassFragment5();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the timer when the event's pause flag is set and starts it again when the flag is
     * cleared.
     */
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
    protected int getContentLayout() {
        return R.layout.fragment_word_pass5;
    }

    /**
     * Needs initData to have run first, since it reads englishWordStatus, question, word and list.
     * The input box gets one slot per letter of the space-free word, and the letter tiles sit five
     * to a row.
     */
    @Override
    protected void initView() {
        playWordLayout.setName(englishWordStatus.getNumber());
        playWordLayout.playMp3();
        tvEnglish.setText(question);
        inputWord.setTotalLength(word.length());
        answerAdapter = new FillBlankAnswerAdapter(list, mActivity);
        rvAnswer.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rvAnswer.setAdapter(answerAdapter);

        countDownTimer.start();
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    private List<String> list = new ArrayList<>();

    @Override
    protected void initData() {
        // The word status and the question come from the arguments under the keys word and
        // question.
        englishWordStatus = (EnglishWordStatus) getArguments().getSerializable("word");
        question = getArguments().getString("question");
        word = englishWordStatus.getWord();
        // Spaces are removed before trim, so a phrase such as ice cream becomes icecream, eight
        // letters, and both the input length and the match use that form.
        word = word.replace(" ", "").trim();
        // The tile letters are built from the space-free word, so they line up with what the input
        // must equal.
        list.addAll(ReciteWordUtils.getRandomEnglishLetter(word));

    }

    /**
     * Uses answerAdapter, so initView must already have created it.
     */
    @Override
    protected void initEvent() {
        answerAdapter.setOnItemClick(new FillBlankAnswerAdapter.OnItemClick() {
            @Override
            public void click(String letter) {
                // Each tapped tile sends its letter into the input box.
                inputWord.setText(letter);
            }
        });
        inputWord.setInputCompleteListener(new InputWordsView.InputCompleteListener() {
            @Override
            public void inputComplete(String text) {
                ivDelete.setVisibility(View.VISIBLE);
                // An exact, case-sensitive match counts as correct. The give-up button is disabled
                // and the timer cancelled so neither can post a second, wrong result, and moving
                // on is delayed by one second through handler.
                if (text.equals(word)) {
                    tvCanNot.setClickable(false);//对了不允许用户再点了
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    inputWord.post(new Runnable() {
                        @Override
                        public void run() {
                            englishWordStatus.setCorrect(true);
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessageDelayed(message, 1000);
                            ivDelete.setImageResource(R.drawable.challenge_ic_right);
                        }
                    });
                } else {
                    // A mismatch plays the wrong sound, marks the word wrong and posts
                    // NextPassEvent at once, with no delay.
                    PlayManager.getInstance().playWrong(mActivity);
                    englishWordStatus.setCorrect(false);
                    EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                    ivDelete.setImageResource(R.drawable.challenge_ic_wrong);
                }
            }

            @Override
            public void invalidContent(String text) {
                // Shows the delete icon while any letters are typed and hides it when the box is
                // empty.
                if (text.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * On screen the count goes up, not down: each tick shows the elapsed whole seconds. With
     * millisUntilFinished at 17400, (20500 - 17400) / 1000 is 3, so the button reads 我不会3s.
     */
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME, ONCE_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {
            String time = String.valueOf((int) ((TOTAL_TIME - millisUntilFinished) / 1000));
            if (tvCanNot != null) {
                tvCanNot.setText("我不会" + time + "s");
            }
        }

        @Override
        public void onFinish(long millisUntilFinished) {
            // Running out of time counts as a wrong answer and moves on.
            englishWordStatus.setCorrect(false);
            EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
        }
    };

    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1, sent one second after a correct answer, posts NextPassEvent; the
            // correct flag was already set before the message was sent.
            if (msg.what == 1) {
                EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
            }
        }
    };


    @OnClick({R.id.tv_english, R.id.tv_can_not, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_english:
                break;
            case R.id.tv_can_not:
                // Giving up counts as a wrong answer and moves on at once.
                englishWordStatus.setCorrect(false);
                EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                break;
            case R.id.iv_delete:
                inputWord.delete();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for PauseIdentifyWordEvent so the timer can be paused and resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer keeps a later onFinish from posting a wrong-answer NextPassEvent
        // after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
