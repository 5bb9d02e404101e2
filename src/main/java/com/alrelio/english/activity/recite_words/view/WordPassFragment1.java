/*
 * Shows one question with its answer choices in a list and a 10.5 s countdown on tvCanNot.
 * Arguments set by the activity fill the fields in initData; initView builds the list and starts
 * the timer, and initEvent hooks the adapter's correct and wrong callbacks. Each outcome marks the
 * word and posts a NextPassEvent: a correct pick, a wrong pick, a tap on tvCanNot, or the timer
 * running out. PauseIdentifyWordEvent stops and restarts the countdown while the activity's
 * dialogs are open.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.WordPassAdapter;
import com.alrelio.english.activity.recite_words.message.NextPassEvent;
import com.alrelio.english.activity.recite_words.message.PauseIdentifyWordEvent;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassFragment1 extends NewBaseFragment {

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_can_not)
    TextView tvCanNot;

    private String question;
    private List<String> answers;
    private WordPassAdapter adapter;

    private EnglishWordStatus englishWordStatus;
    /**
     * Countdown length and tick interval in ms. The timer's field initializer reads both, so they
     * must stay declared above it, or Java would hand it zeros.
     */
    private int TOTAL_TIME = 10500;
    private int ONCE_TIME = 1000;

    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME,ONCE_TIME) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Shows elapsed whole seconds, not remaining ones: with 7500 ms left, (10500 - 7500) /
            // 1000 = 3, so the label reads 我不会3s. The null check covers ticks after the view is
            // unbound.
            String time = String.valueOf(((TOTAL_TIME - millisUntilFinished) / 1000));

            if (tvCanNot != null) {
                tvCanNot.setText("我不会" + time + "s");
            }
        }

        @Override
        public void onFinish(long millisUntilFinished) {

            // Running out of time counts as a wrong answer.
            englishWordStatus.setCorrect(false);
            EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PauseIdentifyWordEvent event) {

        // Pause events come from the activity's guide and quit dialogs.
        if (event.isPause) {
            if (countDownTimer!=null)countDownTimer.stop();
        }else{
            if (countDownTimer!=null)countDownTimer.start();
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_word_pass1;
    }

    public static WordPassFragment1 newInstance() {

        Bundle args = new Bundle();
        WordPassFragment1 fragment = new WordPassFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        tvQuestion.setText(question);
        adapter = new WordPassAdapter(answers, mActivity, englishWordStatus, 1);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAnswer.setAdapter(adapter);
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        englishWordStatus = (EnglishWordStatus) getArguments().getSerializable("word");
        question = getArguments().getString("question");
        answers = getArguments().getStringArrayList("answer");
    }

    @Override
    protected void initEvent() {

        // The listener is attached only if initView has already created the adapter.
        if (adapter != null) {
            adapter.setListener(new WordPassAdapter.OnItemSelectedListener() {
                @Override
                public void correct() {

                    // Disabling tvCanNot and cancelling the timer stop a tap or the countdown from
                    // posting a second result during the one-second pause.
                    tvCanNot.setClickable(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // The one-second delay runs on a plain thread so the UI stays responsive; the
                    // activity's MAIN-mode subscriber still receives the event on the main thread.
                    new Thread() {

                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(1000);
                                Log.e("-----111", "111");
                                englishWordStatus.setCorrect(true);
                                EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }

                @Override
                public void wrong() {

                    // A wrong pick moves on at once, without the delay used for correct ones.
                    englishWordStatus.setCorrect(false);
                    EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                }
            });
        }
    }

    @OnClick(R.id.tv_can_not)
    public void onClick() {

        // Giving up is recorded as incorrect.
        englishWordStatus.setCorrect(false);
        EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

      // Registered here so pause events from the activity reach this fragment while its timer
      // runs.
      EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (countDownTimer!=null){
            countDownTimer.cancel();
        }

        // The timer and the event subscription end with the view, so a later pause event cannot
        // restart the countdown for a question that is no longer shown.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
