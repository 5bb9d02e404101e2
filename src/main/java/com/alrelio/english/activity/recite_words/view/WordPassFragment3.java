/*
 * Plays a word's audio and asks the learner to pick the matching choice before a countdown ends,
 * reporting the result through a NextPassEvent. initData takes the word, question text and choices
 * from the arguments, initView fills the views, starts the timer and plays the audio, and
 * initEvent then hooks the adapter's correct and wrong callbacks. Tapping the notice label swaps
 * it for the English text. Pause events stop and restart the same timer, and cancelling the timer
 * in onDestroyView keeps it from posting after teardown.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.view.View;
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
import com.alrelio.english.view.PlayWordLayout;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassFragment3 extends NewBaseFragment {

    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_can_not)
    TextView tvCanNot;
    @BindView(R.id.playWordLayout)
    PlayWordLayout playWordLayout;

    private List<String> answers;
    private String question;
    private EnglishWordStatus  englishWordStatus;
    private WordPassAdapter adapter;
    /**
     * Milliseconds for the whole countdown; onTick subtracts the remaining time from it to get the
     * elapsed time.
     */
    private int TOTAL_TIME = 10500;//总时间
    private int ONCE_TIME = 1000;//间隔时间
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME,ONCE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 2100 ms left, (10500 - 2100) / 1000 = 8, so the
            // label shows 8s.
            String time = String.valueOf((int) ((TOTAL_TIME - millisUntilFinished) / 1000));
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
     * The caller must put the word, question and answer entries into the returned fragment's
     * arguments, because this method leaves them empty.
     */
    public static WordPassFragment3 newInstance() {
        Bundle args = new Bundle();
        WordPassFragment3 fragment = new WordPassFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_word_pass3;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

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

    @Override
    protected void initView() {
        tvEnglish.setText(question);
        // The final argument passes this fragment's mode, 3, to the shared adapter.
        adapter = new WordPassAdapter(answers, mActivity,englishWordStatus,3);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAnswer.setAdapter(adapter);
        countDownTimer.start();
        // The word's number selects the audio, which plays as soon as the views are ready.
        playWordLayout.setName(englishWordStatus.getNumber());
        playWordLayout.playMp3();
    }

    @Override
    protected void initData() {
        englishWordStatus= (EnglishWordStatus) getArguments().getSerializable("word");
        question=getArguments().getString("question");
        answers = getArguments().getStringArrayList("answer");
    }

    @Override
    protected void initEvent() {
        // This is null unless initView has already run, in which case the picks would never be
        // reported.
        if (adapter!=null){
            adapter.setListener(new WordPassAdapter.OnItemSelectedListener() {
                @Override
                public void correct() {
                    // Stops the can-not label from sending another NextPassEvent while the correct
                    // pick waits out its delay.
                    tvCanNot.setClickable(false);
                    if(countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    // A worker thread sleeps one second and then posts, so the main thread is
                    // never blocked while the right answer stays visible.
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
                    englishWordStatus.setCorrect(false);
                    EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                }
            });
        }

    }

    @OnClick({R.id.tv_notice, R.id.tv_can_not})
    public void onClick(View view) {
        // One handler serves both labels, told apart by view id: notice reveals the English text
        // and hides itself, while can-not posts the word without changing its correct flag.
        switch (view.getId()) {
            case R.id.tv_notice:
                tvEnglish.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.GONE);
                break;
            case R.id.tv_can_not:
                EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes the fragment receive PauseIdentifyWordEvent; unregistering
        // happens in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this cancel, the timer could still reach onFinish and post for a view that no
        // longer exists.
        if(countDownTimer!=null){
            countDownTimer.cancel();;
        }
        EventBus.getDefault().unregister(this);
    }
}
