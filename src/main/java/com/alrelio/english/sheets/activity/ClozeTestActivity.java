/*
 * Runs a timed cloze test for the paper passed in the intent. The first material's text is split
 * into lines and shown as rows with fill-in blanks, and a pager holds one answer fragment per
 * question. Tapping a blank, paging, the arrows and the answer-card dialog all steer
 * questionIndex, the 0-based current question, which follows the pager position and the
 * highlighted blank's index minus one. Answers arrive through selectAnswer, which marks the blank,
 * stores the option on the question and advances the pager. A handler ticks a seconds counter
 * while the screen is resumed, and finishTest saves results before opening the result screen.
 */
package com.alrelio.english.sheets.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.alrelio.english.databinding.ActivityClozeTestBinding;
import com.alrelio.english.sheets.adapter.FillTextAdapter;
import com.alrelio.english.sheets.callback.ClozeCallback;
import com.alrelio.english.sheets.dialog.ClozeAnswerDialog;
import com.alrelio.english.sheets.fragment.SelectAnswerFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.sheets.util.TimerUtil;
import com.alrelio.english.sheets.view.FillTextView;
import com.alrelio.english.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClozeTestActivity extends BaseActivity<ActivityClozeTestBinding> implements ViewPager.OnPageChangeListener, FillTextView.IClickListening, ClozeCallback {
    /**
     * Paper read from the "englishPaper" extra; only its first material is used, and answers are
     * written back onto its question objects before it is passed to the result screen.
     */
    private EnglishPaper englishPaper;
    /**
     * Chooses the direction of answerContentAnimation: true grows the answer panel, false shrinks
     * it.
     */
    private boolean answerContentIsShow = true;
    /**
     * One entry per line of the article; each becomes a row of the text list, and these row
     * positions are what findViewByPosition is asked for.
     */
    private List<String> listText = new ArrayList<>();
    private FillTextAdapter fillTextAdapter;
    /**
     * Questions of the first material; its size sets the number of pager pages and the progress
     * denominator.
     */
    List<EnglishPaperQuestion> englishPaperQuestionList = new ArrayList<>();
    ClozeAnswerDialog clozeAnswerDialog;
    List<Fragment> fragmentList = new ArrayList<>();
    private TabPaperUpdateAdapter tabPagerAdapter;
    /**
     * Blank indexes handled below are treated as 1-based, so blank e pairs with questionIndex e -
     * 1.
     */
    private int questionIndex = 0;
    /**
     * Set after the first global layout of the text list; before that no rows exist, so
     * jumpToSpace is not called from onPageSelected.
     */
    private boolean isRecyclerCompleteLayout = false;
    /**
     * Elapsed seconds, kept across onStop and onResume so the clock pauses while the screen is
     * hidden.
     */
    private int mCount = 0;

    private Handler mHandler = new Handler();
    /**
     * Self-reposting tick: each run adds one second, redraws the clock and schedules the next run
     * 1000 ms later until onStop removes it.
     */
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            mCount = mCount + 1;
            getBinding().tvTime.setText(TimerUtil.timeConversion(mCount));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloze_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra must be present and hold at least one material, or the calls below fail.
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");
        clozeAnswerDialog = ClozeAnswerDialog.newInstance(this, englishPaper, this);
        String articleText = englishPaper.getMaterials().get(0).getContent();
        // String.split drops trailing empty lines, while empty lines in the middle stay as empty
        // rows.
        String[] articleTexts = articleText.split("\n");
        listText.addAll(Arrays.asList(articleTexts));
        initEvent();
        setMoveListening();//设置移动监听
        initFillText();//填空题界面
        initSelectAnswerFragment();//填空题题干
    }

    /**
     * Called with the 1-based index e of a blank: walks every laid-out row, highlights the blank
     * matching e, moves the pager to question e - 1 and unchecks all other blanks. Rows that are
     * not laid out are skipped, so their blanks keep their state.
     */
    @Override
    public void click(int e) {
        for (int o = 0; o < listText.size(); o++) {
            RecyclerView.LayoutManager manager = getBinding().slText.getLayoutManager();
            if (manager.findViewByPosition(o) == null) {
                continue;
            }
            View view = getBinding().slText.getLayoutManager().findViewByPosition(o);
            FillTextView fillTextView = view.findViewById(R.id.ft_content);
            if (fillTextView != null) {
                List<FillTextView.AText> xList = fillTextView.getmTextList();
                for (FillTextView.AText aText : xList) {
                    if (aText.getIndex() == e) {
                        // Blank 3 maps to question index 2, the third pager page.
                        questionIndex = e - 1;
                        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                        fillTextView.changeBg(e);
                    } else {
                        aText.setCheck(false);
                    }
                }
            }
        }
    }

    private void initFillText() {
        fillTextAdapter = new FillTextAdapter(this, listText, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().slText.setAdapter(fillTextAdapter);
        getBinding().slText.setLayoutManager(linearLayoutManager);
        // The submit button starts hidden; onPageSelected shows it only on the last question.
        getBinding().tvCommitSheets.setVisibility(View.GONE);
    }

    private void initEvent() {
        getBinding().tvCommitSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishTest();
            }
        });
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
            public void onClick(View v) {
                // Compares questionIndex rather than the pager position; onPageSelected keeps the
                // two equal.
                if (questionIndex == 0) {
                    Toast.show(ClozeTestActivity.this, "当前为第1题");
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() - 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                    getBinding().tvCommitSheets.setVisibility(View.GONE);
                }
            }
        });
        getBinding().ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last question the right arrow only shows a hint; submission goes through
                // the submit button.
                if (questionIndex == englishPaper.getMaterials().get(0).getQuestions().size() - 1) {
                    Toast.show(ClozeTestActivity.this, "点击提交试卷即可查看结果");
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() + 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });
        // Fires on every layout pass; the flag makes it act only on the first, highlighting blank
        // questionIndex + 1 once the rows exist.
        getBinding().slText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isRecyclerCompleteLayout) {
                    click(questionIndex + 1);
                    // Set after click, so any onPageSelected raised inside it still skips
                    // jumpToSpace.
                    isRecyclerCompleteLayout = true;
                }
            }
        });
    }

    /**
     * Moves one amount of height between the answer panel and the text list, delta = panel height
     * - 19dp - handle height. With a 300px panel, 50px for 19dp and a 40px handle, delta is 210:
     * opening makes the panel 510px and the list 210px shorter, closing does the reverse.
     */
    private void answerContentAnimation() {
        if (answerContentIsShow) {
            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() + (getBinding().rlAnswer.getHeight() - dp2px(19) - getBinding().ivHandler.getHeight()));
            animatorOpen(getBinding().slText, getBinding().slText.getHeight(), getBinding().slText.getHeight() - (getBinding().rlAnswer.getHeight() - dp2px(19) - getBinding().ivHandler.getHeight()));
        } else {
            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() - (getBinding().rlAnswer.getHeight() - dp2px(19) - getBinding().ivHandler.getHeight()));
            animatorOpen(getBinding().slText, getBinding().slText.getHeight(), getBinding().slText.getHeight() + getBinding().rlAnswer.getHeight() - dp2px(19) - getBinding().ivHandler.getHeight());
        }
    }

    /**
     * 设置按钮移动监听
     */
    private void setMoveListening() {
        // Dragging the handle resizes the answer panel directly; returning true consumes the
        // gesture so MOVE events keep arriving after DOWN.
        getBinding().ivHandler.setOnTouchListener(new View.OnTouchListener() {
            private int lastX;
            private int lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // dy is measured from the DOWN point, not from the previous MOVE; dragging
                        // upward gives a negative dy and grows the panel.
                        int dy = y - lastY;
                        // The new height is clamped to 41dp..489dp; a 400px panel with dy = -60
                        // becomes 460px unless that exceeds 489dp.
                        if (getBinding().rlAnswer.getHeight() - dy < dp2px(41)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(41));
                        } else if (getBinding().rlAnswer.getHeight() - dy > dp2px(489)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(489));
                        } else {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() - dy);
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Builds one answer fragment per question, each given its question, the paper type and isDone
     * = false, and wires them into the pager with this activity as page listener.
     */
    private void initSelectAnswerFragment() {
        englishPaperQuestionList = englishPaper.getMaterials().get(0).getQuestions();
        for (int i = 0; i < englishPaperQuestionList.size(); i++) {
            EnglishPaperQuestion questions = englishPaperQuestionList.get(i);
            SelectAnswerFragment selectAnswerFragment = new SelectAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("englishPaperQuestion", questions);
            bundle.putString("paperType", englishPaper.getType());
            bundle.putBoolean("isDone", false);
            selectAnswerFragment.setArguments(bundle);
            fragmentList.add(selectAnswerFragment);
        }
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        getBinding().vpSelectAnswer.setAdapter(tabPagerAdapter);
        getBinding().vpSelectAnswer.addOnPageChangeListener(this);
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
        // Keeps every page alive so no fragment is recreated while paging.
        getBinding().vpSelectAnswer.setOffscreenPageLimit(englishPaperQuestionList.size());

        // Initial progress for the first of N questions, e.g. 100 / 8 = 12 by integer division; an
        // empty question list would divide by zero here.
        getBinding().pbCurrent.setProgress(100 / englishPaperQuestionList.size());
        getBinding().tvCurrentIndex.setText("1/" + englishPaperQuestionList.size() + "题");
        getBinding().tvCompleteNum.setText("已答" + LocalPaperUtil.getDoneQuestionNum(englishPaper) + "/" + englishPaper.getMaterials().get(0).getQuestions().size() + "题");
        getBinding().ivLeftArrow.setSelected(false);
        getBinding().ivRightArrow.setSelected(true);
    }

    /**
     * Receives an answer: result is stored as the question's selected option and isTrue is passed
     * to its blank. Finds the question's 1-based number i by id, updates the laid-out rows, then
     * moves the pager to the next question.
     */
    public void selectAnswer(EnglishPaperQuestion questions, String result, String isTrue) {
        int i = 0;
        // If several questions share the id the last match wins; no match leaves i at 0.
        for (int q = 0; q < englishPaper.getMaterials().get(0).getQuestions().size(); q++) {
            if (englishPaper.getMaterials().get(0).getQuestions().get(q).getQuestionId().equals(questions.getQuestionId())) {
                i = q + 1;
            }
        }
        // Running sum of row heights, turned into a scroll offset as in jumpToSpace.
        int scrollY = 0;
        for (int o = 0; o < listText.size(); o++) {
            RecyclerView.LayoutManager manager = getBinding().slText.getLayoutManager();
            View view = manager.findViewByPosition(o);
            FillTextView fillTextView = view == null ? null : view.findViewById(R.id.ft_content);
            if (fillTextView != null) {
                scrollY += fillTextView.getHeight();
                List<FillTextView.AText> aTextList = fillTextView.getmTextList();
                for (FillTextView.AText aText : aTextList) {
                    if (aText.getIndex() == i) {
                        questionIndex = i - 1;
                        scrollY -= fillTextView.getHeight();
                        getBinding().svAnswer.scrollTo(0, scrollY);
                        fillTextView.onTextInput(isTrue, i);
                    }
                    // The blank after the answered one is highlighted as the next target; the
                    // answered blank and all others are unchecked.
                    if (aText.getIndex() == i + 1) {
                        fillTextView.changeBg(i + 1);
                    } else {
                        aText.setCheck(false);
                    }
                }
            }
        }
        // questionIndex is the answered question's index only if its blank was laid out in the
        // loop above; otherwise it keeps its earlier value.
        englishPaper.getMaterials().get(0).getQuestions().get(questionIndex).setSelectOption(result);
        // Advances to the next question, clamped at the last: answering question 4 of 10 (index 3)
        // moves to index 4, answering question 10 keeps index 9. The pager change then runs
        // onPageSelected.
        if (questionIndex < 0) {
            questionIndex = 0;
        } else if (questionIndex >= englishPaper.getMaterials().get(0).getQuestions().size() - 1) {
            questionIndex = englishPaper.getMaterials().get(0).getQuestions().size() - 1;
        } else {
            questionIndex++;
        }
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
        getBinding().tvCompleteNum.setText("已答" + LocalPaperUtil.getDoneQuestionNum(englishPaper) + "/" + englishPaper.getMaterials().get(0).getQuestions().size() + "题");
    }

    /**
     * Converts dp to pixels rounding to nearest: 41dp at density 2.75 is 112.75 + 0.5, truncated
     * to 113.
     */
    private int dp2px(float dpVal) {
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Makes the view visible and sets its height from start to end; with zero duration the change
     * is applied at once instead of being animated.
     */
    private void animatorOpen(final View target, final int start, final int end) {
        target.setVisibility(View.VISIBLE);
        ValueAnimator animator = createDropAnimator(target, start, end);
        animator.setDuration(0).start();
    }

    /**
     * 设置动画
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // Each animated value is written as the view's layout height, which makes the view
        // re-measure.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the header, progress bar, arrow states and submit button in step with the page, syncs
     * questionIndex, and once the list is laid out highlights and scrolls to the matching blank.
     */
    @Override
    public void onPageSelected(int position) {
        int index = position + 1;
        getBinding().tvCurrentQuestion.setText("第" + index + "题");
        getBinding().tvCurrentIndex.setText(index + "/" + englishPaperQuestionList.size() + "题");
        // Integer percentage: page position 2 of 8 gives index 3, and 3 * 100 / 8 = 37.
        int progress = index * 100 / englishPaperQuestionList.size();
        getBinding().pbCurrent.setProgress(progress);
        getBinding().tvCommitSheets.setVisibility(View.GONE);
        questionIndex = position;
        if (questionIndex == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
            getBinding().tvCommitSheets.setVisibility(View.GONE);
        } else if (questionIndex == englishPaperQuestionList.size() - 1) {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
            getBinding().tvCommitSheets.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
        }
        // Before the first layout no rows exist, so the first highlight is left to the
        // global-layout listener.
        if (isRecyclerCompleteLayout) {
            jumpToSpace(questionIndex + 1);
        }
    }

    /**
     * Highlights blank e (1-based), unchecks the others, moves the pager and scrolls svAnswer to
     * the top of the row holding the blank. The offset is the sum of laid-out row heights up to
     * and including that row, minus its own height: rows of 120, 80 and 200 px with the blank in
     * the third give 400 - 200 = 200. Rows that are not laid out add nothing.
     */
    private void jumpToSpace(int e) {
        int scrollY = 0;
        for (int o = 0; o < listText.size(); o++) {
            RecyclerView.LayoutManager manager = getBinding().slText.getLayoutManager();
            View view = manager.findViewByPosition(o);
            FillTextView fillTextView = view == null ? null : view.findViewById(R.id.ft_content);
            if (fillTextView != null) {
                scrollY += fillTextView.getHeight();
                List<FillTextView.AText> xList = fillTextView.getmTextList();
                for (FillTextView.AText aText : xList) {
                    if (aText.getIndex() == e) {
                        questionIndex = e - 1;
                        scrollY -= fillTextView.getHeight();
                        getBinding().svAnswer.scrollTo(0, scrollY);
                        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                        fillTextView.changeBg(e);
                    } else {
                        aText.setCheck(false);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Ends the test: calls reduceFreeTime, stamps the clock text as the completion time, stores
     * error count and score under the paper id, then opens the result screen with the paper and
     * closes this one.
     */
    @Override
    public void finishTest() {
        SpUtil.getInstance(this).reduceFreeTime();
        Intent intent = new Intent(this, ClozeResultActivity.class);
        intent.putExtra("englishPaper", englishPaper);
        englishPaper.setCompleteTime(getBinding().tvTime.getText().toString());
        SpUtil.getInstance(this).setPaperErrorCount(englishPaper.getPaperId(), LocalPaperUtil.getWrongNum(englishPaper));
        SpUtil.getInstance(this).setPaperScore(englishPaper.getPaperId(), LocalPaperUtil.getEnglishPaperScore(englishPaper));
        startActivity(intent);
        finish();
    }

    @Override
    public void selectQuestion(int index) {
        questionIndex = index;
        jumpToSpace(index + 1);
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the handler is nulled, onStop and onResume skip the timer calls.
        if (mHandler != null) {
            mHandler = null;
        }
        if (clozeAnswerDialog != null) {
            clozeAnswerDialog = null;
        }
    }

    /**
     * Stops the tick chain so the clock does not advance while the screen is hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            mHandler.removeCallbacks(mCounter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHandler != null) {
            // Removing first leaves a single tick chain even if onResume runs twice without onStop
            // in between.
            mHandler.removeCallbacks(mCounter);
            mHandler.post(mCounter);
        }
    }
}
