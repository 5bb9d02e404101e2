/*
 * Shows a sentence with the studied word covered by a blank image and asks the learner to pick the
 * missing word before a 15.5-second countdown ends. initData reads the word and choices, and
 * initView builds the adapter, picks the sentence, masks the word and starts the timer. initEvent
 * then wires the correct and wrong callbacks, which only works if the adapter already exists.
 * Every outcome, whether a pick, expiry or the can-not click, is reported by posting a
 * NextPassEvent, and pause events stop and restart the timer.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.english.view.ImageSpanCenter;
import com.alrelio.english.view.SnCountDownTimer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassFragment4 extends NewBaseFragment {
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_can_not)
    TextView tvCanNot;

    private List<String> answers;

    private EnglishWordStatus  englishWordStatus;
    private WordPassAdapter adapter;

    /**
     * At 15500 ms this is longer than the other fragments' 10500 ms timers, leaving time to read
     * the sentence.
     */
    private int TOTAL_TIME = 15500;//总时间
    private int ONCE_TIME = 1000;//间隔时间
    private SnCountDownTimer countDownTimer = new SnCountDownTimer(TOTAL_TIME,ONCE_TIME) {
        @Override
        public void onTick(long millisUntilFinished) {
            // With 4200 ms left, (15500 - 4200) / 1000 = 11 by integer division, so the label
            // shows 11s.
            String time = String.valueOf((int) ((TOTAL_TIME - millisUntilFinished) / 1000));
            if(tvCanNot!=null){
                tvCanNot.setText("我不会"+time + "s");
            }
        }

        @Override
        public void onFinish(long millisUntilFinished) {
            // Expiry marks the word wrong before asking for the next pass.
            englishWordStatus.setCorrect(false);
            EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
        }
    };;

    /**
     * The returned fragment has an empty arguments bundle; the caller must add the word and answer
     * entries that initData reads.
     */
    public static WordPassFragment4 newInstance() {
        Bundle args = new Bundle();
        WordPassFragment4 fragment = new WordPassFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_word_pass4;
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
        adapter = new WordPassAdapter(answers, mActivity,englishWordStatus,4);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAnswer.setAdapter(adapter);
        // A random sentence is drawn from the word's sentence list.
        String word=ReciteWordUtils.getRandomSentence(ReciteWordUtils.getSentenceWord(englishWordStatus)).getSentenceEnglish();
        // A non-blank value from getmSentence takes precedence over the random choice.
        if (!StringUtils.isBlank(ReciteWordUtils.getmSentence())){
            word=ReciteWordUtils.getmSentence();
        }
        int BlackStart=word.toLowerCase().indexOf(englishWordStatus.getWord().toLowerCase());//单词开始位置
        int BlackEnd=BlackStart+englishWordStatus.getWord().length();//单词结束位置
        SpannableString spannableString=new SpannableString(word);
        // When the word is not in the sentence, indexOf gives -1 and the sentence is shown
        // unmasked instead of applying a span at a negative index.
        if (BlackStart!=-1){
            // SPAN_INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start but not at
            // its end.
            spannableString.setSpan(new ImageSpanCenter(mActivity,R.drawable.bg_pic_blank,0), BlackStart, BlackEnd
                    , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用空白图片遮住句子中的单词
            tvSentence.setText(spannableString);
        }else{
            tvSentence.setText(word);
        }
        // The countdown starts only after the sentence is on screen.
        countDownTimer.start();
    }

    @Override
    protected void initData() {
        // No question key is read here, because the sentence itself acts as the prompt.
        englishWordStatus= (EnglishWordStatus) getArguments().getSerializable("word");
        answers = getArguments().getStringArrayList("answer");
    }

    @Override
    protected void initEvent() {
        // The adapter comes from initView, so if that has not run yet no selection callbacks get
        // registered.
        if (adapter!=null){
            adapter.setListener(new WordPassAdapter.OnItemSelectedListener() {
                @Override
                public void correct() {
                    // Disables the can-not label so that it cannot report the word a second time
                    // during the one-second wait.
                    tvCanNot.setClickable(false);
                    if(countDownTimer!=null){
                        countDownTimer.cancel();
                    }
                    // The delay runs on a separate thread so that the UI stays responsive while
                    // the correct choice remains visible.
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

    @OnClick(R.id.tv_can_not)
    public void onClick() {
        // Unlike the same handler in the other fragments, this one marks the word incorrect before
        // posting.
        englishWordStatus.setCorrect(false);
        EventBus.getDefault().post(new NextPassEvent(englishWordStatus));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets pause events reach the timer; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a later onFinish from posting a NextPassEvent once the view is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();;
        }
        EventBus.getDefault().unregister(this);
    }
}
