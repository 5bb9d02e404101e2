/*
 * Shows the outcome of a video quiz round. It reads the score, right count, questions and
 * per-question results from the launching Intent, and initView relies on those fields, so initData
 * must have filled them first. initView draws the hearts, titles and counts, and saves the score
 * when it beats the stored best for the content id. It pairs each result with the question at the
 * same index to split the questions into right and wrong lists, then builds one or two
 * RecyclerView pages for a ViewPager, with the wrong page first when both exist. The tab labels
 * follow the selected page, taps on the tabs switch pages, and the review button opens
 * ReviewVideoOptionActivity with the same lists.
 */
package com.alrelio.english.videoNew.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.videoNew.adapter.ResultVideoOptionItemAdapter;
import com.alrelio.english.videoNew.adapter.ResultVideoOptionRightAdapter;
import com.alrelio.english.videoNew.adapter.ResultVideoOptionWrongAdapter;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.model.VideoContentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultVideoOptionActivity extends NewBaseActivity {

    @BindView(R.id.result_title_text_tv)
    TextView resultTitleTextTv;
    @BindView(R.id.result_sub_title_text_tv)
    TextView resultSubTitleTextTv;
    @BindView(R.id.result_img1_iv)
    ImageView resultImg1Iv;
    @BindView(R.id.result_img2_iv)
    ImageView resultImg2Iv;
    @BindView(R.id.result_img3_iv)
    ImageView resultImg3Iv;
    @BindView(R.id.result_vip_iv)
    ImageView resultVipIv;
    @BindView(R.id.result_right_btn_tv)
    TextView resultRightBtnTv;
    @BindView(R.id.result_wrong_tv)
    TextView resultWrongTv;
    @BindView(R.id.result_wrong_count_tv)
    TextView resultWrongCountTv;
    @BindView(R.id.result_right_tv)
    TextView resultRightTv;
    @BindView(R.id.result_right_count_tv)
    TextView resultRightCountTv;
    @BindView(R.id.result_vp)
    ViewPager resultVp;

    /**
     * Number of filled hearts, 0 to 3, drawn by setScoreImg; any value above 1 counts as a pass in
     * initView.
     */
    private int score;
    /**
     * Taken as given from the Intent, not recounted from optionResults; it alone decides which
     * result pages are built and which tab taps respond.
     */
    private int rightCount;//正确的数量
    /**
     * Filled in initView from options by the matching OptionResult, then handed to the page
     * adapters.
     */
    private List<VideoContentOption> wrongOptions = new ArrayList<>();
    private List<VideoContentOption> rightOptions = new ArrayList<>();
    private List<VideoContentOption> options;
    private List<OptionResult> optionResults;
    /**
     * Pages for resultVp: one page when every answer is wrong or every answer is right, otherwise
     * the wrong list at index 0 and the right list at index 1.
     */
    private List<RecyclerView> recyclerViews = new ArrayList<>();
    private String contentId;

    /**
     * Index of the page chosen in code, updated only where this class calls setCurrentItem.
     */
    private int pos = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_result_video_option;
    }

    @Override
    protected void initEvent() {
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing int extras read as 0, and missing serializable or string extras as null;
        // initView calls size() on options and optionResults, so the launcher must supply both.
        score = getIntent().getIntExtra("score", 0);
        rightCount = getIntent().getIntExtra("rightCount", 0);
        options = (List<VideoContentOption>) getIntent().getSerializableExtra("options");
        optionResults = (List<OptionResult>) getIntent().getSerializableExtra("optionResults");
        contentId = getIntent().getStringExtra("contentId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(this);

        StatusBarUtils.StatusBarLightMode(this);
        // Hearts are set before the texts; a score outside 0 to 3 leaves the layout's own heart
        // images.
        setScoreImg(score);
        // Three outcomes: 2 or 3 hearts gives the pass texts, a "next level" button label and a
        // pass event; exactly 1 gives the near-miss texts; 0 or any negative value falls to the
        // last branch. Both failing branches log the same event value.
        if (score > 1) {
            resultTitleTextTv.setText("太棒了，闯关成功");
            resultSubTitleTextTv.setText("掌握了也要经常回顾知识点视频");
            resultSubTitleTextTv.setTextColor(getResources().getColor(R.color.resultYellow2F));
            resultRightBtnTv.setText("下一关");
            EventUtils.onEvent(this, "Bchoicequestion_passing_count", "1.通过");
        } else if (score == 1) {
            resultTitleTextTv.setText("好遗憾，闯关失败");
            resultSubTitleTextTv.setText("就差一点,记得认真看视频");
            resultRightBtnTv.setText("再试一次");
            EventUtils.onEvent(this, "Bchoicequestion_passing_count", "2.不通过");
        } else {
            resultTitleTextTv.setText("重振旗鼓，再来一次");
            resultSubTitleTextTv.setText("好遗憾，闯关失败");
            resultRightBtnTv.setText("再试一次");
            EventUtils.onEvent(this, "Bchoicequestion_passing_count", "2.不通过");
        }

        resultRightCountTv.setText(String.valueOf(rightCount));
        // The questions not answered right, e.g. rightCount 1 of three shows 2 wrong.
        resultWrongCountTv.setText(String.valueOf(options.size() - rightCount));

        // Keeps the best score per contentId and only ever raises it: with 2 stored, a new score
        // of 1 leaves 2, and a new score of 3 replaces it.
        int localTextScore = VideoContentManager.getInstance().getVideoExerciseScore(contentId);
        if (score > localTextScore) {
            VideoContentManager.getInstance().setVideoExerciseScore(contentId, score);
        }


        // The bound on both sizes stops at the shorter list, so extra entries in either list are
        // dropped; with 3 options and 2 results, the third option joins neither list.
        for (int i = 0; i < optionResults.size()&&i< options.size(); i++) {
            if (optionResults.get(i).getRight()) {
                rightOptions.add(options.get(i));
            } else {
                wrongOptions.add(options.get(i));
            }
        }

        // Every answer wrong: only the wrong list is built, so it is page 0 and the label colors
        // from the layout stay.
        if (rightCount == 0) { //全部错误
            RecyclerView recyclerView = new RecyclerView(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(new ResultVideoOptionWrongAdapter(this, wrongOptions, options, optionResults));
            recyclerViews.add(recyclerView);
        } else if (rightCount == options.size()) {//全答题正确
            RecyclerView recyclerView = new RecyclerView(this);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(new ResultVideoOptionRightAdapter(this, rightOptions, options, optionResults));
            recyclerViews.add(recyclerView);
            resultWrongTv.setTextColor(getResources().getColor(R.color.grey74));
            resultRightTv.setTextColor(getResources().getColor(R.color.green15));
        } else {
            RecyclerView recyclerView1 = new RecyclerView(this);
            LinearLayoutManager manager1 = new LinearLayoutManager(this);
            recyclerView1.setLayoutManager(manager1);
            recyclerView1.setAdapter(new ResultVideoOptionWrongAdapter(this, wrongOptions, options, optionResults));
            recyclerViews.add(recyclerView1);
            RecyclerView recyclerView2 = new RecyclerView(this);
            LinearLayoutManager manager2 = new LinearLayoutManager(this);
            recyclerView2.setLayoutManager(manager2);
            recyclerView2.setAdapter(new ResultVideoOptionRightAdapter(this, rightOptions, options, optionResults));
            recyclerViews.add(recyclerView2);
        }

        ResultVideoOptionItemAdapter itemAdapter = new ResultVideoOptionItemAdapter(this, recyclerViews);
        resultVp.setAdapter(itemAdapter);
        // Only page selection matters: page 0 marks the wrong tab red, and any other page marks
        // the right tab green and grays the wrong tab.
        resultVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    resultWrongTv.setTextColor(getResources().getColor(R.color.red56));
                    resultRightTv.setTextColor(getResources().getColor(R.color.grey74));
                } else {
                    resultWrongTv.setTextColor(getResources().getColor(R.color.grey74));
                    resultRightTv.setTextColor(getResources().getColor(R.color.green15));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // A mixed result matches neither branch and stays on page 0, the wrong list. In the
        // all-right case there is only one page, so ViewPager clamps item 1 to index 0.
        if (rightCount == options.size()) {
            resultWrongTv.setTextColor(getResources().getColor(R.color.grey74));
            resultVp.setCurrentItem(1);
            pos = 1;
        } else if (rightCount == 0) {
            resultVp.setCurrentItem(0);
            pos = 0;
        }
        updateStage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not once at creation, so the icon follows the current VIP or
        // trial-VIP state each time the screen returns to the front.
        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
            resultVipIv.setVisibility(View.GONE);
        } else {
            resultVipIv.setVisibility(View.VISIBLE);
        }
    }

    private void updateStage() {
        
    }

    /**
     * Fills the first score hearts with the _p image and leaves the rest as _n; for example 2
     * gives two filled hearts and one empty.
     */
    private void setScoreImg(int score) {
        switch (score) {
            case 0:
                resultImg1Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                resultImg2Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                resultImg3Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                break;
            case 1:
                resultImg1Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                resultImg2Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                resultImg3Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                break;
            case 2:
                resultImg1Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                resultImg2Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                resultImg3Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_n));
                break;
            case 3:
                resultImg1Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                resultImg2Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                resultImg3Iv.setImageDrawable(getResources().getDrawable(R.drawable.challenge_ic_heart_p));
                break;
            default:
                break;
        }

    }

    @OnClick({R.id.result_vip_iv, R.id.result_right_btn_tv, R.id.result_left_btn_tv, R.id.result_wrong_ll, R.id.result_right_ll,R.id.result_close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_vip_iv:
                CouponUtils.toVip("newResult", this);
                break;
            case R.id.result_right_btn_tv:
                if (score > 1) {
                    finish();
                } else { //不全对
                    finish();
                }
                break;
            case R.id.result_left_btn_tv:
                // Sends the unfiltered lists, so the review covers every question; position is
                // 1-based, so 1 opens the first question.
                Intent intent = new Intent(this, ReviewVideoOptionActivity.class);
                intent.putExtra("options", (Serializable) options);
                intent.putExtra("optionResults", (Serializable) optionResults);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.result_wrong_ll:
                // The wrong tab only switches pages when a wrong page exists; when every answer is
                // right, the only page holds the right list.
                if (rightCount != options.size()) {
                    resultVp.setCurrentItem(0);
                    pos = 0;
                }
                break;
            case R.id.result_right_ll:
                // When every answer is wrong the single page is the wrong list, so this tap is
                // ignored.
                if (rightCount != 0) {
                    resultVp.setCurrentItem(1);
                    pos = 1;
                }
                break;
            case R.id.result_close_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
