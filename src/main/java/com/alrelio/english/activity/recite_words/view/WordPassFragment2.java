/*
 * Shows one question with a list of answer choices and a countdown, and reports the outcome for
 * the current word by posting a NextPassEvent on the EventBus. initData reads the word, question
 * and choices from the arguments, initView fills the views and starts the timer, and initEvent
 * attaches the adapter callbacks, which it can do only after initView has created the adapter.
 * PauseIdentifyWordEvent messages stop and restart the shared timer. The word moves on when the
 * timer finishes, a choice is picked (after one second if it is correct) or the can-not label is
 * clicked.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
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
import com.alrelio.english.player.PlayManager;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassFragment2 extends NewBaseFragment {

    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_can_not)
    TextView tvCanNot;

    private List<String> answers;
    private String question;
    private EnglishWordStatus  englishWordStatus;
    private WordPassAdapter adapter;
    /**
     * Countdown length in milliseconds; onTick also uses it to turn the remaining time into
     * elapsed seconds.
     */
    private int TOTAL_TIME = 10500;//总时间
    private int ONCE_TIME = 1000;//间隔时间
    /**
     * Delivered on the main thread; isPause true halts the timer and false starts it again, so the
     * label and the expiry follow the pause state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PauseIdentifyWordEvent pauseIdentifyWordEvent) {
        if(pauseIdentifyWordEvent.isPause){
            if(countDownTimer!=null){
                countDownTimer.stop();
            }
        }else{
            if(countDownTimer!=null){
                countDownTimer.start();
            }
        }
    }

    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME,ONCE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed whole seconds by integer division: with 7400 ms remaining, (10500 - 7400) /
            // 1000 = 3, so the label shows the can-not prefix followed by 3s.
            String time = String.valueOf((int) ((TOTAL_TIME - millisUntilFinished) / 1000));
            // unbind sets tvCanNot to null, so a tick that arrives after the view is torn down
            // skips the update.
            if(tvCanNot!=null){
                tvCanNot.setText("我不会"+time + "s");
            }
        }

        @Override
        public void onFinish(long millisUntilFinished) {
            englishWordStatus.setCorrect(false);
            EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
        }
    };;


    /**
     * The bundle starts empty; the caller must add the word, question and answer entries that
     * initData reads.
     */
    public static WordPassFragment2 newInstance() {
        Bundle args = new Bundle();
        WordPassFragment2 fragment = new WordPassFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_word_pass2;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initView() {
        tvQuestion.setText(question);
        adapter = new WordPassAdapter(answers, mActivity,englishWordStatus,2);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAnswer.setAdapter(adapter);
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        // The keys must match what the creator stored; if a key is missing, Bundle returns null
        // for it.
        englishWordStatus= (EnglishWordStatus) getArguments().getSerializable("word");
        question=getArguments().getString("question");
        answers = getArguments().getStringArrayList("answer");
    }

    @Override
    protected void initEvent() {
        // The adapter exists only if initView ran before this; without it no answer callbacks are
        // attached.
        if (adapter!=null){
            adapter.setListener(new WordPassAdapter.OnItemSelectedListener() {
                @Override
                public void correct() {
                    // Disables the can-not label so that it cannot post a second NextPassEvent
                    // during the delay before moving on.
                    tvCanNot.setClickable(false);
                    countDownTimer.cancel();
                    // The one-second sleep runs on a worker thread, so the picked answer stays on
                    // screen before the next pass without blocking the UI.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(1000);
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
                    // A wrong pick plays a sound and reports at once, with no delay, unlike
                    // correct.
                    PlayManager.getInstance().playWrong(mActivity);
                    englishWordStatus.setCorrect(false);
                    EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                }
            });
        }

    }

    @OnClick(R.id.tv_can_not)
    public void onClick() {
        EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here lets the pause events reach this fragment; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps onFinish from posting a NextPassEvent once the view is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();;
        }
        EventBus.getDefault().unregister(this);
    }
}
