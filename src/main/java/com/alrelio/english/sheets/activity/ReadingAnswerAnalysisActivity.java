/*
 * Shows a finished reading paper for review, one material at a time: the material's text, plus
 * optional analysis and comment rows, goes in a vertical list, and its questions go as pages of a
 * ViewPager in done mode. materialIndex and questionIndex are the shared state, and initMaterial
 * rebuilds the text list and the question pager from them. It runs at start, after a BuyVipEvent,
 * and whenever a dialog reports a material change or a chosen question. The arrow buttons move the
 * pager, and onPageSelected writes the new position back to questionIndex and updates the arrows.
 * A drag handle resizes the answer panel between 40dp and 489dp.
 */
package com.alrelio.english.sheets.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityReadingAnswerAnalysisBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.sheets.adapter.FillTextAdapter;
import com.alrelio.english.sheets.callback.ReadingCallback;
import com.alrelio.english.sheets.dialog.ChangeMaterialDialog;
import com.alrelio.english.sheets.dialog.ReadingAnswerCardDialog;
import com.alrelio.english.sheets.fragment.SelectAnswerFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pager listener, and as the ReadingCallback both dialogs use to change material,
 * pick a question or restart the test.
 */
public class ReadingAnswerAnalysisActivity extends BaseActivity<ActivityReadingAnswerAnalysisBinding> implements ViewPager.OnPageChangeListener, ReadingCallback {

    private ChangeMaterialDialog changeMaterialDialog;
    private ReadingAnswerCardDialog readingAnswerCardDialog;
    private EnglishPaper englishPaper;
    private FillTextAdapter fillTextAdapter;
    private TabPaperUpdateAdapter tabPagerAdapter;
    /**
     * Rows for the material text list; initFillText clears and refills it on every rebuild.
     */
    private List<String> listText = new ArrayList<>();
    /**
     * Questions of the current material; initSelectAnswerFragment replaces it, and the arrow bound
     * checks read its size.
     */
    List<EnglishPaperQuestion> englishPaperQuestionList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Position within the current material's questions, not across the whole paper.
     */
    private int questionIndex = 0;
    /**
     * Index into englishPaper.getMaterials(); both indices start from intent extras, defaulting to
     * 0.
     */
    private int materialIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_answer_analysis;
    }

    /**
     * Rebuilds after a VIP purchase so initSelector re-evaluates which answer-card and buy buttons
     * are shown; runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent buyVipEvent) {
        initMaterial();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");

        questionIndex = getIntent().getIntExtra("questionIndex", 0);
        materialIndex = getIntent().getIntExtra("materialIndex", 0);

        // Both dialogs are built once for the whole paper and report back through this activity's
        // callback methods.
        changeMaterialDialog = ChangeMaterialDialog.newInstance(this, englishPaper,this);
        readingAnswerCardDialog = ReadingAnswerCardDialog.newInstance(this, englishPaper, this);

        initEvent();
        setMoveListening();
        // Must run after englishPaper and both indices are read, since it indexes materials with
        // materialIndex.
        initMaterial();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initMaterial() {
        getBinding().tvMaterialNum.setText("共" + englishPaper.getMaterials().size() + "篇材料");
        initFillText();
        initSelectAnswerFragment();
    }

    /**
     * Example: analysis "x", comment "off", content "a\nb" gives rows ["【分析】x", "a", "b"]; the
     * string "off" hides a section.
     */
    private void initFillText() {
        listText.clear();
        //材料分行
        String[] splitStr = englishPaper.getMaterials().get(materialIndex).getContent().split("\n");

        listText.clear();
        if (!"off".equals(englishPaper.getMaterials().get(materialIndex).getAnalysis())) {
            listText.add("【分析】" + englishPaper.getMaterials().get(materialIndex).getAnalysis());
        }
        if (!"off".equals(englishPaper.getMaterials().get(materialIndex).getComment())) {
            listText.add("【点评】" + englishPaper.getMaterials().get(materialIndex).getComment());
        }
        listText.addAll(Arrays.asList(splitStr));

        // A new adapter and layout manager are set on each rebuild rather than updating the old
        // list.
        fillTextAdapter = new FillTextAdapter(this, listText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().slText.setAdapter(fillTextAdapter);
        getBinding().slText.setLayoutManager(layoutManager);
    }

    private void initEvent() {
        // 返回上一页面
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getBinding().tvAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the card for the current material, anchored to the bottom answer-card
                // button.
                readingAnswerCardDialog.show(getBinding().tvAnswerCard, materialIndex);
            }
        });

        getBinding().ivHandler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        getBinding().ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left arrow never crosses into the previous material; at the first question
                // it only shows a toast, worded by whether an earlier material exists.
                if (questionIndex == 0) {
                    if (materialIndex == 0) {
                        Toast.show(ReadingAnswerAnalysisActivity.this, "当前为材料第1题");
                    } else {
                        Toast.show(ReadingAnswerAnalysisActivity.this, "可通过点击材料/答题卡切换材料");
                    }
                } else {
                    // Steps from the pager's current item; onPageSelected then stores the new
                    // position in questionIndex again.
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() -1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        getBinding().ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with 3 questions: at index 2 (size - 1) it only toasts; otherwise it
                // moves one page right.
                if (questionIndex == englishPaperQuestionList.size() - 1) {
                    if (materialIndex == englishPaper.getMaterials().size() - 1) {
                        Toast.show(ReadingAnswerAnalysisActivity.this, "可通过点击材料/答题卡切换材料");
                    } else {
                        Toast.show(ReadingAnswerAnalysisActivity.this, "当前为材料最后1题");
                    }
                } else {
                    questionIndex = getBinding().vpSelectAnswer.getCurrentItem() + 1;
                    getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
                }
            }
        });

        getBinding().tvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(ReadingAnswerAnalysisActivity.this,"sheet_vip_clicks", "阅读理解题目解析底部按钮");
                // After the VIP flow, a BuyVipEvent reaches onMessage and the screen rebuilds.
                CouponUtils.toVip("default",ReadingAnswerAnalysisActivity.this);
            }
        });

        getBinding().tvAnswerCardTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same anchor as the bottom button, even though that button is GONE
                // whenever this top one is visible.
                readingAnswerCardDialog.show(getBinding().tvAnswerCard, materialIndex);
            }
        });
    }

    /**
     * lastY is set only on ACTION_DOWN, so dy is the distance from the press point; dragging up
     * (negative dy) makes the panel taller.
     */
    private void setMoveListening() {
        getBinding().ivHandler.setOnTouchListener(new View.OnTouchListener() {
            private int lastX;
            private int lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                int y = (int) event.getY();
                int x = (int) event.getX();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下
                        lastY = y;
                        lastX = x;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //手指移动
                        int dy = y - lastY;
                        // The new height, height - dy, is clamped to 40..489dp; e.g. height 300px
                        // and dy -50 gives 350px.
                        if ((getBinding().rlAnswer.getHeight() - dy) < dp2px(40)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(40));
                        } else if ((getBinding().rlAnswer.getHeight() - dy) > dp2px(489)) {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), dp2px(489));
                        } else {
                            animatorOpen(getBinding().rlAnswer, getBinding().rlAnswer.getHeight(), getBinding().rlAnswer.getHeight() - dy);
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event means the view's own click handling, including the empty
                // click listener, does not run.
                return true;
            }
        });
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 40dp gives 40 * 2.75 + 0.5 = 110.5, truncated
     * to 110.
     */
    private int dp2px(float dp) {
        final float offset = getResources().getDisplayMetrics().density;
        return (int) (dp * offset + 0.5);
    }

    /**
     * Builds one SelectAnswerFragment per question of the current material, each flagged isDone so
     * it shows the answered state.
     */
    private void initSelectAnswerFragment() {
        englishPaperQuestionList = englishPaper.getMaterials().get(materialIndex).getQuestions();
        fragmentList.clear();
        for (int i = 0; i < englishPaperQuestionList.size(); i++) {
            EnglishPaperQuestion englishPaperQuestion = englishPaperQuestionList.get(i);
            SelectAnswerFragment selectAnswerFragment = new SelectAnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("englishPaperQuestion", englishPaperQuestion);
            bundle.putString("paperType", englishPaper.getType());
            bundle.putBoolean("isDone", true);
            selectAnswerFragment.setArguments(bundle);
            fragmentList.add(selectAnswerFragment);
        }

        // A fresh adapter over the shared fragmentList replaces the old one on each material
        // change.
        tabPagerAdapter = new TabPaperUpdateAdapter(getSupportFragmentManager(), fragmentList);
        getBinding().vpSelectAnswer.setAdapter(tabPagerAdapter);
        getBinding().vpSelectAnswer.addOnPageChangeListener(this);
        // Restores the page from questionIndex, which comes from the intent or from
        // selectQuestion.
        getBinding().vpSelectAnswer.setCurrentItem(questionIndex);
        // A limit equal to the question count keeps every page of the material alive off screen.
        getBinding().vpSelectAnswer.setOffscreenPageLimit(englishPaperQuestionList.size());

        initSelector();
    }

    /**
     * The selected state of an arrow marks whether it can move; a one-question material takes the
     * first branch, so left is off and right is on.
     */
    private void initSelector() {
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

        getBinding().tvChangeReadingMaterial.setText(englishPaper.getMaterials().get(materialIndex).getTitle());

        // Non-VIP users outside the free period get the buy button plus the top answer-card button
        // instead of the bottom one.
        if(!AppStateManager.getInstance().isVip() && !SpUtil.getInstance(this).isFreeTime()) {
            getBinding().tvAnswerCard.setVisibility(View.GONE);
            getBinding().tvBuyVip.setVisibility(View.VISIBLE);
            getBinding().tvAnswerCardTop.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvAnswerCard.setVisibility(View.VISIBLE);
            getBinding().tvBuyVip.setVisibility(View.GONE);
            getBinding().tvAnswerCardTop.setVisibility(View.GONE);
        }
    }

    /**
     * Duration 0 applies the target height at once; the view is made visible first in case it was
     * hidden.
     */
    private void animatorOpen(View view, int start, int end) {
        view.setVisibility(View.VISIBLE);
        createDropAnimator(view, start, end).setDuration(0).start();
    }

    /**
     * Each animated value is written straight into the view's layout height and reapplied with
     * setLayoutParams.
     */
    private ValueAnimator createDropAnimator(final View l, int start, int end) {
        ValueAnimator mAnimator = ValueAnimator.ofInt(start, end);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int value = (int) arg0.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = l.getLayoutParams();
                layoutParams.height = value;
                l.setLayoutParams(layoutParams);
            }
        });
        return mAnimator;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps questionIndex in step with swipes as well as arrow taps, since the arrow bound
        // checks read it.
        questionIndex = position;
        if (position == 0) {
            getBinding().ivLeftArrow.setSelected(false);
            getBinding().ivRightArrow.setSelected(true);
        } else if (position == englishPaperQuestionList.size() - 1) {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(false);
        } else {
            getBinding().ivLeftArrow.setSelected(true);
            getBinding().ivRightArrow.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (changeMaterialDialog != null) {
            changeMaterialDialog = null;
        }
        if (readingAnswerCardDialog != null) {
            readingAnswerCardDialog = null;
        }
    }

    @Override
    public void changeMaterial(int materialIndex) {
        // A new material always opens at its first question.
        this.questionIndex = 0;
        this.materialIndex = materialIndex;
        initMaterial();
    }

    @Override
    public void showAnswerCard() {
        readingAnswerCardDialog.show(getBinding().tvAnswerCard, materialIndex);
    }

    /**
     * Clears the selected options on this paper, then reopens the same paper in
     * ReadingTestActivity and closes this screen.
     */
    @Override
    public void finishTest() {
        Intent intent = new Intent(this, ReadingTestActivity.class);
        LocalPaperUtil.clearSelectOption(englishPaper);
        intent.putExtra("englishPaper", englishPaper);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the answer card, then rebuilds at the chosen material and question.
     */
    @Override
    public void selectQuestion(int material, int question) {
        showAnswerCard();
        this.questionIndex = question;
        this.materialIndex = material;
        initMaterial();
    }
}
