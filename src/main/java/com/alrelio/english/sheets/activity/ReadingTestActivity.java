/*
 * Runs a timed reading test on a paper passed in through the launching intent. It shows one
 * material's text as a vertical list and that material's questions as pages in a pager, and lets
 * the user step through questions, switch materials through two dialogs, and drag a handle to
 * resize the answer panel. The fields materialIndex and questionIndex are the shared position:
 * navigation paths either set both and call initMaterial to rebuild the text and pager, or move
 * the pager, and onPageSelected writes the visible page back into questionIndex. A Handler
 * advances a seconds counter while the screen is resumed, and finishTest stores the elapsed time,
 * wrong count and score before opening the result screen.
 */
package com.alrelio.english.sheets.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.databinding.ActivityReadingTestBinding;
import com.alrelio.english.sheets.adapter.FillTextAdapter;
import com.alrelio.english.sheets.callback.ReadingCallback;
import com.alrelio.english.sheets.dialog.ChangeMaterialDialog;
import com.alrelio.english.sheets.dialog.ReadingAnswerCardDialog;
import com.alrelio.english.sheets.fragment.SelectAnswerFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.DensityUtils;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.sheets.util.TimerUtil;
import com.alrelio.english.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own pager listener and as the ReadingCallback given to both dialogs, so their
 * choices come back through changeMaterial, selectQuestion, showAnswerCard and finishTest.
 */
public class ReadingTestActivity extends BaseActivity<ActivityReadingTestBinding> implements ViewPager.OnPageChangeListener, ReadingCallback {


    /**
     * Text lines of the current material, one entry per line break; cleared and refilled in place
     * each time a material is loaded.
     */
    private List<String> listText = new ArrayList<>();
    private FillTextAdapter fillTextAdapter;
    /**
     * Questions of the current material, replaced on each rebuild; its size sets the arrow bounds,
     * the progress percentage and the pager's offscreen limit.
     */
    List<EnglishPaperQuestion> englishPaperQuestionList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private TabPaperUpdateAdapter tabPagerAdapter;
    private EnglishPaper englishPaper;
    /**
     * Zero-based position inside the current material's questions, kept equal to the pager's
     * current page.
     */
    private int questionIndex = 0;
    /**
     * Zero-based index into englishPaper.getMaterials().
     */
    private int materialIndex = 0;

    private ChangeMaterialDialog changeMaterialDialog;
    private ReadingAnswerCardDialog readingAnswerCardDialog;


    /**
     * 记录计时的器的数值
     */
    private int mCount = 0;
    //计时器
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second, redraws the clock and posts itself again 1000 ms later, so
            // one chain keeps ticking until removed in onStop.
            mCount++;
            getBinding().tvTime.setText(TimerUtil.timeConversion(mCount));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * counter updates the clock view on that thread.
     */
    private Handler mHandler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Precondition: the intent must carry the paper as a Serializable extra under
        // "englishPaper"; without it this is null and the next line throws.
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");
        getBinding().tvMaterialNum.setText("共" + englishPaper.getMaterials().size() + "篇材料");
        // Both dialogs are created once and reused; each show call passes the current
        // materialIndex.
        changeMaterialDialog = ChangeMaterialDialog.newInstance(this, englishPaper, this);
        readingAnswerCardDialog = ReadingAnswerCardDialog.newInstance(this, englishPaper, this);
        // Listeners are attached before initMaterial loads the first material at material 0,
        // question 0.
        initEvent();
        setMoveListening();
        initMaterial();

    }

    /**
     * Rebuilds both halves of the screen for the current indices; any change to materialIndex must
     * be followed by this call.
     */
    private void initMaterial() {
        initFillText();
        initSelectAnswerFragment();
    }



    /**
     * 提取文本
     */
    private void initFillText() {
        // Splitting on "\n" makes each paragraph a row; for example "A\nB\n" gives ["A", "B"]
        // because split drops trailing empty strings.
        String content = englishPaper.getMaterials().get(materialIndex).getContent();
        String[] arry = content.split("\n");
        listText.clear();
        listText.addAll(Arrays.asList(arry));
        // A fresh adapter and layout manager are built on each material load instead of notifying
        // the old adapter.
        fillTextAdapter = new FillTextAdapter(this, listText);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().slText.setAdapter(fillTextAdapter);
        getBinding().slText.setLayoutManager(linearLayoutManager);

    }

    private void initEvent() {
        //退出试卷
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().tvAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readingAnswerCardDialog.show(getBinding().tvAnswerCard, materialIndex);
            }
        });


        //设置拖动按钮的点击事件
        getBinding().ivHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //提交试卷
        getBinding().tvCommitSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTest();
            }
        });

        getBinding().tvChangeReadingMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMaterialDialog.show(getBinding().tvAnswerCard, materialIndex);
            }
        });

        getBinding().ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the first question the left arrow only shows a hint; on later materials it
                // points the user to the material list or answer card, since it never crosses into
                // the previous material.
                if (questionIndex == 0) {
                    if (materialIndex == 0) {
                        Toast.show(ReadingTestActivity.this, "当前为材料第1题");
                    } else {
                        Toast.show(ReadingTestActivity.this, "可通过点击材料/答题卡切换材料");
                    }
                } else {
                    // Steps from the pager's current item; onPageSelected then also records the
                    // new page in questionIndex.
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() - 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        getBinding().ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At the last question the hint is submit on the final material and "last question
                // of this material" otherwise; moving to the next material is left to
                // tvNextMaterial.
                if (questionIndex == englishPaperQuestionList.size() - 1) {
                    if (materialIndex == englishPaper.getMaterials().size() - 1) {

                        Toast.show(ReadingTestActivity.this, "点击提交试卷即可查看结果");
                    } else {
                        Toast.show(ReadingTestActivity.this, "当前为材料最后1题");
                    }
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() + 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        getBinding().tvNextMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only made visible on the last question of a material that is not
                // the last, which keeps the incremented index in range; the panel then animates
                // from its current height to 170dp in 200 ms.
                materialIndex++;
                questionIndex = 0;
                initMaterial();
                animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), DensityUtils.dp2px(ReadingTestActivity.this, 170), 200);
            }
        });
    }

    private void setMoveListening() {
        getBinding().ivHandler.setOnTouchListener(new View.OnTouchListener() {
            // Touch-down position inside the handle; lastY is the reference every move is measured
            // against.
            private int lastX;
            private int lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = (int) event.getY();
                int eb = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = ea;
                        lastX = eb;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging up gives a negative dy and a taller panel, and the new height
                        // is clamped to 40dp–489dp. For example, at density 2 the floor is 80 px,
                        // so a 100 px panel with dy = +30 would become 70 px and is set to 80 px
                        // instead.
                        int dy = ea - lastY;
                        if (getBinding().rlAnswer.getHeight() - dy < dp2px(40)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(40));
                        } else if (getBinding().rlAnswer.getHeight() - dy > dp2px(489)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(489));
                        } else {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() - dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                // Returning true consumes the gesture from ACTION_DOWN onward, so the following
                // MOVE events are delivered to this listener.
                return true;
            }
        });
    }


    /**
     * 根据屏幕密度将dp值转换为px值
     *
     * @param value dp值
     * @return px值
     */
    private int dp2px(float value) {
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 489dp at
        // density 1.5 gives 733.5 + 0.5 = 734.
        return (int) (value * density + 0.5);
    }


    private void initSelectAnswerFragment() {
        // Builds one SelectAnswerFragment per question, each with the question, the paper type and
        // isDone set to false as its arguments.
        englishPaperQuestionList = englishPaper.getMaterials().get(materialIndex).getQuestions();
        fragmentList.clear();
        for (int i = 0; i < englishPaperQuestionList.size(); i++) {
            EnglishPaperQuestion englishPaperQuestion = englishPaperQuestionList.get(i);
            SelectAnswerFragment selectAnswerFragment = new SelectAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("englishPaperQuestion", englishPaperQuestion);
            bundle.putString("paperType", englishPaper.getType());
            bundle.putBoolean("isDone", false);
            selectAnswerFragment.setArguments(bundle);
            fragmentList.add(selectAnswerFragment);
        }

        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        getBinding().vpSelectAnswer.setAdapter(tabPagerAdapter);
        getBinding().vpSelectAnswer.addOnPageChangeListener(this);
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
        // Setting the limit to the question count keeps every question's page alive, so swiping
        // never recreates a page.
        getBinding().vpSelectAnswer.setOffscreenPageLimit(englishPaperQuestionList.size());
        // Applies arrows, buttons, progress and title directly for questionIndex, so the header
        // matches the page selected above without waiting for a page-change callback.
        initSelector();

    }

    /**
     * On the first question the left arrow is off and both action buttons are hidden. On the last
     * question the submit button shows on the final material, and the next-material button shows
     * on any other. Both arrows are on in between.
     */
    private void initSelector() {
        if (questionIndex == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
            getBinding().tvNextMaterial.setVisibility(View.GONE);
            getBinding().tvCommitSheets.setVisibility(View.GONE);

        } else if (questionIndex == englishPaperQuestionList.size() - 1) {
            if (materialIndex == englishPaper.getMaterials().size() - 1) {
                getBinding().tvCommitSheets.setVisibility(View.VISIBLE);
                getBinding().tvNextMaterial.setVisibility(View.GONE);
            } else {
                getBinding().tvNextMaterial.setVisibility(View.VISIBLE);
                getBinding().tvCommitSheets.setVisibility(View.GONE);
            }
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
        } else {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
            getBinding().tvNextMaterial.setVisibility(View.GONE);
            getBinding().tvCommitSheets.setVisibility(View.GONE);
        }
        // Integer percentage of the current position, for example question 2 of 3 gives 2 * 100 /
        // 3 = 66.
        getBinding().pbCurrent.setProgress((questionIndex + 1) * 100 / englishPaperQuestionList.size());
        getBinding().tvCurrentIndex.setText(englishPaper.getMaterials().get(materialIndex).getTitle() + "(" + (questionIndex + 1) + "/" + englishPaperQuestionList.size() + "题)");
        getBinding().tvChangeReadingMaterial.setText(englishPaper.getMaterials().get(materialIndex).getTitle());

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Makes the panel visible and animates its height from start to end pixels over the given
     * milliseconds.
     */
    private void animatorOpen(View view, int start, int end, int duration) {
        view.setVisibility(View.VISIBLE);
        createDropAnimator(view, start, end).setDuration(duration).start();
    }

    private void animatorOpen(View view, int start, int end) {
        view.setVisibility(View.VISIBLE);
        // A zero duration applies the target height at once, so the panel follows the finger while
        // dragging.
        createDropAnimator(view, start, end).setDuration(0).start();
    }

    /**
     * Each animation frame writes the animated integer into the view's layout height and reapplies
     * the layout params.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void changeMaterial(final int material) {
        materialIndex = material;
        // Reopens the chosen material at the question LocalPaperUtil.findUndoneSelect returns,
        // then rebuilds and resets the panel to 170dp.
        questionIndex = LocalPaperUtil.findUndoneSelect(englishPaper.getMaterials().get(materialIndex));
        initMaterial();
        animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), DensityUtils.dp2px(this, 170), 200);
    }

    @Override
    public void showAnswerCard() {
        readingAnswerCardDialog.show(getBinding().tvAnswerCard, materialIndex);
    }

    @Override
    public void finishTest() {
        // Uses up one free attempt, stamps the clock text as the completion time, stores the wrong
        // count and score under the paper id, then opens the result screen with the paper and
        // closes this one.
        SpUtil.getInstance(this).reduceFreeTime();
        Intent intent = new Intent(this, ReadingResultActivity.class);
        intent.putExtra("englishPaper", englishPaper);
        englishPaper.setCompleteTime(getBinding().tvTime.getText().toString());
        SpUtil spUtil = SpUtil.getInstance(this);
        spUtil.setPaperErrorCount(englishPaper.getPaperId(), LocalPaperUtil.getWrongNum(englishPaper));
        spUtil.setPaperScore(englishPaper.getPaperId(), LocalPaperUtil.getEnglishPaperScore(englishPaper));
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到指定材料的指定题目
     */
    @Override
    public void selectQuestion(int materialIndex, int position) {
        // Calls the same dialog show as the answer-card button, then sets both indices and
        // rebuilds so the pager opens at the requested question.
        showAnswerCard();
        this.questionIndex = position;
        this.materialIndex = materialIndex;
        initMaterial();
    }

    public void selectAnswer(EnglishPaperQuestion paperQuestion, String option, String optionContent) {
        // Records the option on the question at the current indices, then moves forward one page,
        // holding at the last question. With 4 questions, index 1 becomes 2 and index 3 stays 3.
        englishPaper.getMaterials().get(materialIndex).getQuestions().get(questionIndex).setSelectOption(option);
        if (questionIndex < 0) {
            questionIndex = 0;
        } else if (questionIndex >= englishPaper.getMaterials().get(materialIndex).getQuestions().size() - 1) {
            questionIndex = englishPaper.getMaterials().get(materialIndex).getQuestions().size() - 1;
        } else {
            questionIndex++;
        }
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
    }


    @Override
    public void onPageSelected(int i) {
        // Repeats initSelector's rules for page i and saves i as questionIndex, so the arrows and
        // selectAnswer act on the visible page.
        getBinding().tvCurrentIndex.setText(englishPaper.getMaterials().get(materialIndex).getTitle() + "(" + (i + 1) + "/" + englishPaperQuestionList.size() + "题)");
        int percent = (i + 1) * 100 / englishPaperQuestionList.size();
        getBinding().pbCurrent.setProgress(percent);
        getBinding().tvNextMaterial.setVisibility(View.GONE);
        getBinding().tvCommitSheets.setVisibility(View.GONE);

        questionIndex = i;
        if (i == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
            getBinding().tvNextMaterial.setVisibility(View.GONE);
            getBinding().tvCommitSheets.setVisibility(View.GONE);

        } else if (i == englishPaperQuestionList.size() - 1) {
            if (materialIndex == englishPaper.getMaterials().size() - 1) {
                getBinding().tvCommitSheets.setVisibility(View.VISIBLE);
                getBinding().tvNextMaterial.setVisibility(View.GONE);
            } else {
                getBinding().tvNextMaterial.setVisibility(View.VISIBLE);
                getBinding().tvCommitSheets.setVisibility(View.GONE);
            }
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
        } else {
            getBinding().tvNextMaterial.setVisibility(View.GONE);
            getBinding().tvCommitSheets.setVisibility(View.GONE);
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the handler and dialog references after the superclass teardown; the counter
        // itself was already removed in onStop.
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
        if (changeMaterialDialog != null) {
            changeMaterialDialog = null;
        }
        if (readingAnswerCardDialog != null) {
            readingAnswerCardDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            // Stops the clock while the screen is hidden; mCount keeps its value for the next
            // resume.
            mHandler.removeCallbacks(mCounter);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHandler != null) {
            // Removing before posting keeps a single tick chain running. The post runs at once, so
            // mCount gains one second right away, from 0 to 1 on the first resume.
            mHandler.removeCallbacks(mCounter);
            mHandler.post(mCounter);
        }
    }
}
