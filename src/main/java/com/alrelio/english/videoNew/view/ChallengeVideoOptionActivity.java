/*
 * Runs a quiz over a video content's questions one at a time, records each answer and, after the
 * last question, passes the score and answers to ResultVideoOptionActivity. initData reads
 * contentId and subjectId from the intent and loads the questions, and initView reads that list,
 * so it relies on initData having run first. Each question gets a new VideoOptionAdapter. Answers
 * arrive as NextQuestionEvent on the main thread, which reveals the next button and stores an
 * OptionResult. Tapping next hides the button and either moves to the next question or scores and
 * submits. The back key and the close button both open a leave-confirmation dialog.
 */
package com.alrelio.english.videoNew.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.videoNew.adapter.VideoOptionAdapter;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.message.NextQuestionEvent;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.view.StageRemindDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeVideoOptionActivity extends NewBaseActivity {


    @BindView(R.id.challenge_progress)
    TextView challengeProgress;
    @BindView(R.id.challenge_item_rv)
    RecyclerView challengeItemRv;
    @BindView(R.id.challenge_next_btn_tv)
    TextView challengeNextBtnTv;
    @BindView(R.id.challenge_next_btn_rl)
    RelativeLayout challengeNextBtnRl;
    /**
     * Taken from the intent and passed to every adapter; it is 3 when the extra is missing.
     */
    private int subjectId;
    private String contentId;
    private List<VideoContentOption> options;
    private VideoOptionAdapter adapter;
    /**
     * 1-based number of the current question; the question shown is options.get(position - 1).
     */
    private int position = 1;
    /**
     * True while the next button is visible, which is after an answer to the current question and
     * before next is tapped.
     */
    private boolean selectStatus = false ;

    /**
     * One result per answered question, in order, so index i belongs to question i + 1.
     */
    private List<OptionResult> optionResults = new ArrayList<>();
    @Override
    protected int getContentLayout() {
        return R.layout.activity_video_option;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        // The first screen always shows question 1, so options must be non-empty or options.get(0)
        // throws IndexOutOfBoundsException.
        challengeProgress.setText("1/"+options.size());
        LinearLayoutManager linManager = new LinearLayoutManager(this);
        challengeItemRv.setLayoutManager(linManager);

        adapter = new VideoOptionAdapter(this, options.get(position - 1),position,subjectId);
        challengeItemRv.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        contentId = getIntent().getStringExtra("contentId");
        // Falls back to 3 when the intent carries no subjectId.
        subjectId = getIntent().getIntExtra("subjectId",3);

        options = VideoContentModel.getOptions(contentId);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Replaces the adapter instead of updating it, so no state from the previous question's view
     * carries over.
     */
    private void optionInit(){
        challengeProgress.setText(position+"/"+options.size());
        adapter = new VideoOptionAdapter(this, options.get(position - 1),position,subjectId);
        challengeItemRv.setAdapter(adapter);
    }

    /**
     * Example with two results already stored: the first answer to question 3 has position 3,
     * which differs from the size 2, so it is appended; a second answer to question 3 sees
     * position 3 equal to the size 3 and overwrites index 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NextQuestionEvent messageEvent) {

        if (!selectStatus){
            challengeNextBtnRl.setVisibility(View.VISIBLE);
            selectStatus = true ;

        }

        // A repeated answer for the current question replaces the previous one
        if (messageEvent.getPosition() == optionResults.size()){
            optionResults.set((messageEvent.getPosition()-1), new OptionResult(messageEvent.isRight(),messageEvent.getRightIndex(),messageEvent.getSelect()));

        } else {
            optionResults.add(new OptionResult(messageEvent.isRight(),messageEvent.getRightIndex(),messageEvent.getSelect()));
        }

        // Once every question has a result, the button text changes to the submit label.
        if (optionResults.size() == options.size()){
            challengeNextBtnTv.setText("提交");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default back handling does not run and the
        // dialog alone decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The left button dismisses the dialog and finishes the activity; the right button only
     * dismisses it.
     */
    public void backDialog() {
        new StageRemindDialog(this)
                .setMainTitle("学习贵在坚持，不要轻易放弃")
                .setLeftButtonText("去意已决")
                .setRightButtonText("继续学习")
                .setOnBtnClickListener(new StageRemindDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(StageRemindDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightClick(StageRemindDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
    @OnClick({R.id.challenge_close_btn, R.id.challenge_next_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.challenge_close_btn:
                backDialog();
                break;
            case R.id.challenge_next_btn_tv:

                // The button stays hidden until the next NextQuestionEvent shows it again.
                if (selectStatus){
                    challengeNextBtnRl.setVisibility(View.GONE);
                    selectStatus = false ;

                }

                // position runs from 1 to options.size(); the tap on the last question submits
                // instead of advancing.
                if (position < options.size()){
                    ++position ;
                    optionInit();
                } else {
                    // The score is the count of right answers; with 3 of 5 correct it is 3, and
                    // the same number goes out as both score and rightCount.
                    int score = 0 ;
                    for (OptionResult result : optionResults){
                        if (result.getRight()){
                            score ++ ;
                        }
                    }
                    Intent intent = new Intent(this, ResultVideoOptionActivity.class);
                    intent.putExtra("score",score);
                    intent.putExtra("rightCount",score);
                    // The casts need the runtime lists to be Serializable, otherwise they throw
                    // ClassCastException.
                    intent.putExtra("options", (Serializable)options);
                    intent.putExtra("optionResults",(Serializable)optionResults);
                    intent.putExtra("contentId",contentId);
                    startActivity(intent);
                    // Finishing here means going back from the result screen does not return to
                    // the quiz.
                    finish();
                }
                break;
        }
    }
}
