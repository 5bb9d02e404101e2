/*
 * Shows quiz questions one at a time for review, at a 1-based position, for example "2/5" for the
 * second of five. The questions, the optional per-question results and the starting position come
 * from the Intent. onResume creates a layout manager and an adapter for the current question, and
 * the next and previous buttons move the position by one and rebuild the adapter through
 * optionInit. Button visibility is decided from the position; when there is a single question, the
 * next button is grayed and made unclickable.
 */
package com.alrelio.english.videoNew.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.videoNew.adapter.ReviewVideoOptionAdapter;
import com.alrelio.english.videoNew.bean.VideoContentOption;

import java.util.List;

public class ReviewVideoOptionActivity extends NewBaseActivity {
    @BindView(R.id.challenge_progress)
    TextView challengeProgress;
    @BindView(R.id.challenge_item_rv)
    RecyclerView challengeItemRv;
    @BindView(R.id.challenge_option_previous_btn)
    Button challengeOptionPreviousBtn;
    @BindView(R.id.challenge_option_next_btn)
    Button challengeOptionNextBtn;


    /**
     * position is 1-based, so the current question is options.get(position - 1).
     */
    private List<VideoContentOption> options;
    private List<OptionResult> optionResults;
    private int position = 0;
    private ReviewVideoOptionAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_review_video_option;
    }

    public void noteInit() {

    }

    /**
     * Refreshes the progress label and swaps in a new adapter for the current question; position 3
     * reads index 2. With no results list, the adapter gets the question alone.
     */
    private void optionInit() {
        challengeProgress.setText(position + "/" + options.size());
        if (optionResults != null) {
            adapter = new ReviewVideoOptionAdapter(this, options.get(position - 1), optionResults.get(position - 1));
        } else {
            adapter = new ReviewVideoOptionAdapter(this, options.get(position - 1));
        }
        challengeItemRv.setAdapter(adapter);
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        options = (List<VideoContentOption>) getIntent().getSerializableExtra("options");
        optionResults = (List<OptionResult>) getIntent().getSerializableExtra("optionResults");
        // Defaults to 1, the first question, when the extra is absent.
        position = getIntent().getIntExtra("position", 1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        challengeProgress.setText(position + "/" + options.size());
        // First question hides previous, last hides next, anything between shows both; with one
        // question the first branch shows next, which is why it is disabled below.
        if (position == 1) {
            challengeOptionPreviousBtn.setVisibility(View.GONE);
            challengeOptionNextBtn.setVisibility(View.VISIBLE);
        } else if (position == options.size()) {
            challengeOptionPreviousBtn.setVisibility(View.VISIBLE);
            challengeOptionNextBtn.setVisibility(View.GONE);
        } else {
            challengeOptionPreviousBtn.setVisibility(View.VISIBLE);
            challengeOptionNextBtn.setVisibility(View.VISIBLE);
        }
        if (options.size() == 1) {
            challengeOptionNextBtn.setBackgroundResource(R.drawable.account_btn_bg_gray);
            challengeOptionNextBtn.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        noteInit();
        // Runs on every resume, including the first start after initView, so a new layout manager
        // and adapter for the current position are installed each time.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        challengeItemRv.setLayoutManager(manager);
        if (optionResults != null) {
            adapter = new ReviewVideoOptionAdapter(this, options.get(position - 1), optionResults.get(position - 1));
        } else {
            adapter = new ReviewVideoOptionAdapter(this, options.get(position - 1));
        }
        challengeItemRv.setAdapter(adapter);
    }

    @OnClick({R.id.challenge_close_btn, R.id.challenge_option_next_btn, R.id.challenge_option_previous_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.challenge_close_btn:
                finish();
                break;
            case R.id.challenge_option_next_btn:
                // Visibility is decided before the increment: position >= size - 1 means this step
                // lands on the last question. For example, with 5 questions, position 4 becomes 5
                // and next is hidden.
                if (position >= options.size() - 1) {
                    challengeOptionNextBtn.setVisibility(View.GONE);
                    challengeOptionPreviousBtn.setVisibility(View.VISIBLE);
                } else {
                    challengeOptionNextBtn.setVisibility(View.VISIBLE);
                    challengeOptionPreviousBtn.setVisibility(View.VISIBLE);
                }
                position++;
                // Caps position at the question count so options.get(position - 1) stays within
                // the list.
                if (position > options.size()) {
                    position = options.size();
                }
                noteInit();
                optionInit();
                break;
            case R.id.challenge_option_previous_btn:
                // Also decided before the decrement: position <= 2 means this step lands on the
                // first question, so 2 becomes 1 and previous is hidden.
                if (position <= 2) {
                    challengeOptionPreviousBtn.setVisibility(View.GONE);
                    challengeOptionNextBtn.setVisibility(View.VISIBLE);
                } else {
                    challengeOptionPreviousBtn.setVisibility(View.VISIBLE);
                    challengeOptionNextBtn.setVisibility(View.VISIBLE);
                }
                position--;
                if (position < 0) {
                    position = 0;
                }
                noteInit();
                optionInit();
                break;
        }
    }
}
