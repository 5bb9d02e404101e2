/*
 * Shows the review screen for a finished cloze test: the article appears as rows of FillTextView
 * in a RecyclerView, and each question gets a SelectAnswerFragment page in a ViewPager below it.
 * initView reads the paper from the intent, builds the text rows, then the pages, and then
 * registers listeners. The first global layout of the list calls selectAnswer, which writes an
 * answer into each blank and scrolls to the current one. The shared questionIndex is a zero-based
 * page position, while blank indexes are one-based, so blank n always pairs with page n-1. A
 * BuyVipEvent rebuilds the pages and refills the blanks so the VIP view replaces the restricted
 * one.
 */
package com.alrelio.english.sheets.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityClozeAnswerAnalysisBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.sheets.adapter.FillTextAdapter;
import com.alrelio.english.sheets.callback.ClozeCallback;
import com.alrelio.english.sheets.dialog.ClozeAnswerDialog;
import com.alrelio.english.sheets.fragment.SelectAnswerFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.sheets.view.FillTextView;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pager listener, blank click listener for the FillTextAdapter, and ClozeCallback
 * for the answer card dialog.
 */
public class ClozeAnswerAnalysisActivity extends BaseActivity<ActivityClozeAnswerAnalysisBinding> implements ViewPager.OnPageChangeListener, FillTextView.IClickListening, ClozeCallback {
    /**
     * Only the first material of this paper is read anywhere in the activity, for the article, the
     * analysis, the comment and the questions.
     */
    private EnglishPaper englishPaper;
    ClozeAnswerDialog clozeAnswerDialog;
    private FillTextAdapter fillTextAdapter;
    /**
     * Adapter rows in order: an optional analysis line, an optional comment line, then one row per
     * newline-separated article line, so article rows are shifted by zero to two positions.
     */
    private List<String> listText = new ArrayList<>();
    List<EnglishPaperQuestion> englishPaperQuestionList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private TabPaperUpdateAdapter tabPagerAdapter;
    /**
     * Becomes true after the list's first global layout; until then onPageSelected skips
     * jumpToSpace, and it stops selectAnswer from running again on later layouts.
     */
    boolean isRecyclerCompleteLayout = false;
    /**
     * Zero-based pager position; the matching blank index is questionIndex + 1, e.g. 2 selects
     * page 3 and blank 3.
     */
    private int questionIndex = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        initSelectAnswerFragment();
        selectAnswer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloze_answer_analysis;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unregistered in onDestroy, so BuyVipEvent reaches this screen only while it is alive.
        EventBus.getDefault().register(this);
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");
        // The dialog gets this activity as its ClozeCallback, so its selectQuestion and finishTest
        // calls come back here.
        clozeAnswerDialog = ClozeAnswerDialog.newInstance(this, englishPaper, this);
        questionIndex = getIntent().getIntExtra("questionIndex", 0);

        // Text rows are built before the pages, and initEvent adds the layout listener that later
        // calls selectAnswer once rows exist.
        initFillText();
        initSelectAnswerFragment();
        initEvent();
        setMoveListening();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void click(int index) {

        for (int i = 0; i < listText.size(); i++) {
            View itemView = getBinding().slText.getLayoutManager().findViewByPosition(i);
            FillTextView fillTextView = itemView.findViewById(R.id.ft_content);
            if (fillTextView != null) {
                List<FillTextView.AText> mTextList = fillTextView.getmTextList();

                for (FillTextView.AText aText : mTextList) {
                    if (aText.getIndex() == index) {
                        // Blank 5, for example, maps to page 4.
                        questionIndex = index - 1;
                        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                        fillTextView.changeBg(index);
                    } else {
                        aText.setCheck(false);
                    }
                }
            }

        }
    }


    @Override
    public void finishTest() {
        // Clears the stored selections on the paper before passing it on, so the test screen
        // starts with no answers, and finishes this review.
        Intent intent = new Intent(ClozeAnswerAnalysisActivity.this, ClozeTestActivity.class);
        //先把已经做过的清除，然后直接跳到测试的页面。
        LocalPaperUtil.clearSelectOption(englishPaper);
        intent.putExtra("englishPaper", englishPaper);
        startActivity(intent);
        finish();
    }

    @Override
    public void selectQuestion(int index) {
        questionIndex = index;
        jumpToSpace(questionIndex + 1);
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);

    }

    private void initFillText() {
        listText.clear();
        String article = englishPaper.getMaterials().get(0).getContent();
        //先添加分析和点评
        String[] split = article.split("\n");
        // The literal "off" marks an absent analysis or comment, which then gets no row; otherwise
        // a labelled row is added.
        if(!"off".equals(englishPaper.getMaterials().get(0).getAnalysis())){
            listText.add("【分析】"+englishPaper.getMaterials().get(0).getAnalysis());
        }
        if(!"off".equals(englishPaper.getMaterials().get(0).getComment())){
            listText.add("【点评】"+englishPaper.getMaterials().get(0).getComment());
        }
        listText.addAll(Arrays.asList(split));
        fillTextAdapter = new FillTextAdapter(this, listText, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().slText.setAdapter(fillTextAdapter);
        getBinding().slText.setLayoutManager(linearLayoutManager);
    }

    private void initEvent() {
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getBinding().tvAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clozeAnswerDialog.show(getBinding().tvAnswerCard);
            }
        });

        getBinding().ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound check uses questionIndex, but the step is taken from the pager's
                // current item.
                if (questionIndex == 0) {
                    Toast.show(ClozeAnswerAnalysisActivity.this, "当前为第1题");
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() - 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        getBinding().ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last page is size - 1 of the question list rebuilt in
                // initSelectAnswerFragment.
                if (questionIndex == englishPaperQuestionList.size() - 1) {
                    Toast.show(ClozeAnswerAnalysisActivity.this, "当前为最后1题");
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() + 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        // Fires on every layout of the list; the flag limits the selectAnswer call to the first
        // one, when row views can first be found by position.
        getBinding().slText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isRecyclerCompleteLayout) {
                    //选中答案，并定位到指定编号位置。
                    selectAnswer();
                    isRecyclerCompleteLayout = true;
                }
            }
        });

        getBinding().tvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //完型填空题目解析底部按钮
                EventUtils.onEvent(ClozeAnswerAnalysisActivity.this,"sheet_vip_clicks","完形填空题目解析底部按钮");
                CouponUtils.toVip("default",ClozeAnswerAnalysisActivity.this);
            }
        });
        
        // The top button opens the same dialog, still anchored to tvAnswerCard.
        getBinding().tvAnswerCardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clozeAnswerDialog.show(getBinding().tvAnswerCard);
            }
        });
    }

    private void setMoveListening() {
        // Dragging the handle resizes rlAnswer; the touch position is relative to the handle
        // itself.
        getBinding().ivHandler.setOnTouchListener(new View.OnTouchListener() {
            private int lastY;//手指按下时Y轴的坐标
            private int lastX;//手指按下时X轴的坐标

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int y = (int) event.getY(); //获取相对于自身左上角的y坐标
                final int x = (int) event.getX();//获取相对于自身左上角的x坐标
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = y;
                        lastX = x;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // lastY is only set on ACTION_DOWN, so dy is measured from the press
                        // point, not from the previous move.
                        int dy = y - lastY;

                        //Y轴的移动距离dy如果小于0则为向上移动，大于0则为向下移动
                        //改变控件的高度，限制在最小高度和最大高度之间
                        if (getBinding().rlAnswer.getHeight() - dy < dp2px(41)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(41));
                        } else if(getBinding().rlAnswer.getHeight()-dy > dp2px(489)){
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(489));
                        } else {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() - dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Consuming every event, including ACTION_DOWN, is what keeps the MOVE events
                // coming to this listener.
                return true;
            }
        });
    }

    private void initSelectAnswerFragment() {
        // Reads the question list again from the paper, so a rebuild after a purchase uses the
        // current question objects.
        englishPaperQuestionList = englishPaper.getMaterials().get(0).getQuestions();
        fragmentList.clear();
        for (int i = 0; i < englishPaperQuestionList.size(); i++) {
            EnglishPaperQuestion englishPaperQuestion = englishPaperQuestionList.get(i);
            SelectAnswerFragment selectAnswerFragment = new SelectAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("englishPaperQuestion", englishPaperQuestion);
            bundle.putString("paperType", englishPaper.getType());
            // Each page gets its own question, the paper type and isDone set to true.
            bundle.putBoolean("isDone", true);
            selectAnswerFragment.setArguments(bundle);
            fragmentList.add(selectAnswerFragment);
        }
        // A new adapter over the new fragment list replaces any earlier pages when this runs
        // again.
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        getBinding().vpSelectAnswer.setAdapter(tabPagerAdapter);
        getBinding().vpSelectAnswer.addOnPageChangeListener(this);
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
        //设置缓存的页面数量。
        getBinding().vpSelectAnswer.setOffscreenPageLimit(englishPaperQuestionList.size());

        // Sets the arrow highlight for the starting page the same way onPageSelected does for
        // later pages.
        if (questionIndex == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
        } else if (questionIndex == englishPaperQuestionList.size() - 1) {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
        } else {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
        }
        
        // The restricted view applies only when AppStateManager reports no VIP and SpUtil's
        // isFreeTime is false; it hides the answer card button and shows the buy and top card
        // buttons.
        if(!AppStateManager.getInstance().isVip()&&!SpUtil.getInstance(this).isFreeTime()){
            //如果非会员，隐藏查看答题情况和解析，显示购买vip。
            getBinding().tvAnswerCard.setVisibility(View.GONE);
            getBinding().tvBuyVip.setVisibility(View.VISIBLE);
            getBinding().tvAnswerCardTop.setVisibility(View.VISIBLE);
        }else{
            getBinding().tvAnswerCard.setVisibility(View.VISIBLE);
            getBinding().tvBuyVip.setVisibility(View.GONE);
            getBinding().tvAnswerCardTop.setVisibility(View.GONE);
        }

        // The total comes from the paper's question count, not from the size of the question list.
        getBinding().tvCompleteNum.setText("共" + englishPaper.getQuestionCount() + "题");
    }

    /**
     * For each blank in the rows now laid out, finds question j with index j + 1, picks a result
     * code and a text, and passes both to showAnswer; then scrolls to the current blank.
     */
    public void selectAnswer() {
        for (int i = 0; i < listText.size(); i++) {

            View itemView = getBinding().slText.getLayoutManager().findViewByPosition(i);
            FillTextView fillTextView = itemView.findViewById(R.id.ft_content);
            if (fillTextView != null) {

                List<FillTextView.AText> mTextList = fillTextView.getmTextList();

                for (FillTextView.AText aText : mTextList) {
                    for (int j = 0; j <= englishPaper.getMaterials().get(0).getQuestions().size(); j++) {
                        if (aText.getIndex() == j + 1) {

                            String checkResult;
                            // Result codes passed to showAnswer: "1" means no option chosen, "2" a
                            // wrong choice, "3" a right one.
                            if (TextUtils.isEmpty(englishPaper.getMaterials().get(0).getQuestions().get(j).getSelectOption())) {
                                checkResult = "1";
                            } else {
                                if (englishPaper.getMaterials().get(0).getQuestions().get(j).isCorrect()) {
                                    //答对
                                    checkResult = "3";
                                } else {
                                    //答错
                                    checkResult = "2";
                                }
                            }
                            String text = "";
                            // Without VIP, the blank shows the text of the chosen option; if
                            // nothing was chosen, or the option is not A to D, the text stays
                            // empty.
                            if(!AppStateManager.getInstance().isVip()&&!SpUtil.getInstance(this).isFreeTime()){
                                //非vip---显示所选选项的内容
                                if(!TextUtils.isEmpty(englishPaper.getMaterials().get(0).getQuestions().get(j).getSelectOption())){
                                    switch (englishPaper.getMaterials().get(0).getQuestions().get(j).getSelectOption()){
                                        case "A":
                                            text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionA();
                                            break;
                                        case "B":
                                            text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionB();
                                            break;
                                        case "C":
                                            text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionC();
                                            break;
                                        case "D":
                                            text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionD();
                                            break;
                                    }
                                }
                            }else{
                                //vip -- 显示正确答案
                                switch (englishPaper.getMaterials().get(0).getQuestions().get(j).getAnswer()){
                                    case "A":
                                        text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionA();
                                        break;
                                    case "B":
                                        text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionB();
                                        break;
                                    case "C":
                                        text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionC();
                                        break;
                                    case "D":
                                        text = englishPaper.getMaterials().get(0).getQuestions().get(j).getOptionD();
                                        break;
                                }
                            }
                            // The blank number passed is j + 1, matching the blank index found
                            // above.
                            fillTextView.showAnswer(text, j + 1, checkResult);
                        }

                    }
                }
            }
        }
        // Called here as well, so the first layout both fills the blanks and puts the starting
        // question in view.
        jumpToSpace(questionIndex + 1);
    }

    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 41dp at density 2.75
        // gives 112.75 + 0.5, which becomes 113.
        return (int) ((double)(dp * scale) + 0.5);
    }

    private void animatorOpen(final View view, int start, int end) {
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = createDropAnimator(view, start, end);
        // A zero duration makes the height jump straight to the end value instead of animating.
        valueAnimator.setDuration(0).start();

    }

    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each animated int is written into the view's layout height and reapplied, which
                // resizes the panel.
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        //切换ViewPager的时候，滑动到指定的FillTextView
        getBinding().tvCurrentQuestion.setText("第" + (i + 1) + "题");
        //点击下一页的时候，显示箭头。
        questionIndex = i;
        if (questionIndex == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
        } else if (questionIndex == englishPaperQuestionList.size() - 1) {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
        } else {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
        }
        // Before the first layout, the rows needed to find the blank may not exist, so scrolling
        // waits for selectAnswer.
        if (isRecyclerCompleteLayout) {
            jumpToSpace(questionIndex + 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void jumpToSpace(int index) {
        // Accumulates FillTextView heights of rows in order; on a match it subtracts the current
        // row's height to get that row's top offset.
        int height = 0;
        for (int i = 0; i < listText.size(); i++) {
            View itemView = getBinding().slText.getLayoutManager().findViewByPosition(i);
            FillTextView fillTextView = itemView.findViewById(R.id.ft_content);
            if (fillTextView != null) {

                // Example: rows of 100, 200 and 150px with the blank in the third give 450 - 150 =
                // 300, and svAnswer scrolls to y 300.
                height += fillTextView.getHeight();
                List<FillTextView.AText> mTextList = fillTextView.getmTextList();
                for (FillTextView.AText aText : mTextList) {
                    if (aText.getIndex() == index) {
                        // Syncs the shared zero-based index to the blank before changing the page,
                        // so both views point at the same question.
                        questionIndex = index - 1;
                        //获取前面行开的高度。
                        height = height - fillTextView.getHeight();
                        getBinding().svAnswer.scrollTo(0,height);
                        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                        fillTextView.changeBg(index);

                    } else {
                        // Blanks that do not match lose their checked state, leaving at most the
                        // target blank highlighted in the visible rows.
                        aText.setCheck(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference; it is not dismissed here.
        if (clozeAnswerDialog != null) {
            clozeAnswerDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
