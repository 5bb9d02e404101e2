/*
 * Shows the result screen for a finished cloze exercise. It reads a serialized EnglishPaper from
 * the launching intent, builds a five-column answer card over the first material's questions, and
 * fills in the title, time, score and correct count. The real score appears only for VIP or
 * free-time users; everyone else sees placeholders and a buy-VIP bar. A BuyVipEvent received over
 * EventBus rebuilds the view and re-attaches the listeners. Every route to the analysis screen
 * passes the paper along and finishes this screen, and scrolling toggles a background image
 * depending on whether a tag view is on screen.
 */
package com.alrelio.english.sheets.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityClozeResultBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.sheets.adapter.AnswerCardAdapter;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClozeResultActivity extends BaseActivity<ActivityClozeResultBinding> {

    /**
     * Set once from the intent extra and forwarded unchanged to the analysis screen. initView
     * indexes getMaterials().get(0), so the paper must hold at least one material.
     */
    EnglishPaper englishPaper;
    /**
     * Recreated on every initView call, so any listener set on an older instance is lost.
     */
    private AnswerCardAdapter answerCardAdapter;


    /**
     * 监听购买成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        // Rebuilding after a purchase switches the screen to the VIP branch, showing the real
        // score instead of "??".
        initView();
        // initView creates a new adapter, so its click listener has to be attached again
        initEvent();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so the bus stops holding this activity after it
        // is destroyed.
        EventBus.getDefault().register(this);
        EventUtils.onEvent(this, "sheet_finishcloze_count", "统计到达完形填空结果页的次数");
        // initView dereferences this immediately, so every caller must put an EnglishPaper under
        // the "englishPaper" key.
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");
        // Must run before initEvent, which attaches a listener to the adapter created here.
        initView();
        initEvent();
        initMoveing();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initEvent() {
        // The tapped cell's position becomes questionIndex. materialIndex is always 0 because the
        // card only lists the first material's questions.
        answerCardAdapter.setOnItemClickListener(new AnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position) {
                Intent intent = new Intent(ClozeResultActivity.this, ClozeAnswerAnalysisActivity.class);
                intent.putExtra("englishPaper", englishPaper);
                intent.putExtra("questionIndex", position);
                intent.putExtra("materialIndex", 0);
                startActivity(intent);
                // Finishing here means pressing back on the analysis screen does not return to
                // this result page.
                finish();
            }
        });
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().rlAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClozeResultActivity.this, ClozeAnswerAnalysisActivity.class);
                intent.putExtra("englishPaper", englishPaper);
                intent.putExtra("questionIndex", 0);
                intent.putExtra("materialIndex", 0);
                startActivity(intent);
                finish();
            }
        });

        getBinding().tvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two routes to the analysis screen, this one sends no index
                // extras.
                Intent intent = new Intent(ClozeResultActivity.this, ClozeAnswerAnalysisActivity.class);
                intent.putExtra("englishPaper", englishPaper);
                startActivity(intent);
                finish();
            }
        });
        getBinding().tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This bar is visible only in the non-VIP branch of initView.
        getBinding().llBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(ClozeResultActivity.this, "sheet_vip_clicks", "完形填空结果页面底部按钮");
                // A successful purchase reaches this screen as a BuyVipEvent, handled by
                // onMessage.
                CouponUtils.toVip("default", ClozeResultActivity.this);
            }
        });
    }

    private void initView() {
        answerCardAdapter=new AnswerCardAdapter(this,englishPaper.getMaterials().get(0).getQuestions());
        // With a span of 5, a 20-question card lays out as 4 rows of 5 cells.
        GridLayoutManager manager=new GridLayoutManager(this,5);
        getBinding().gvSelect.setAdapter(answerCardAdapter);
        getBinding().gvSelect.setLayoutManager(manager);

        getBinding().tvName.setText(englishPaper.getTitle());
        getBinding().tvTime.setText("答题时间" +  englishPaper.getCompleteTime());
        getBinding().tvExerciseNum.setText(englishPaper.getMaterials().get(0).getTitle()+"("+englishPaper.getQuestionCount()+"题)");

        // Either condition unlocks the stored score, the correct count, the completion button and
        // the analysis button, and hides the buy bar.
        if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(this).isFreeTime()) {
            getBinding().tvScore.setText(String.valueOf(SpUtil.getInstance(this).getPaperScore(englishPaper.getPaperId())));
            // Correct count is answered minus wrong. For example, 20 answered with 3 wrong shows
            // "答对17题".
            int correctNum =  LocalPaperUtil.getDoneQuestionNum(englishPaper) -  LocalPaperUtil.getWrongNum(englishPaper);
            getBinding().tvCorrectNum.setText("答对" +correctNum+"题");

            getBinding().tvTips.setText("折算百分制，点击可查看题目解析");
            getBinding().llBuyVip.setVisibility(View.GONE);
            getBinding().tvComplete.setVisibility(View.VISIBLE);
            getBinding().tvAnalysis.setVisibility(View.VISIBLE);
        } else {
            // Without access, the score and count are masked, and only the buy bar and the answer
            // card remain as actions.
            getBinding().tvScore.setText("??");
            getBinding().tvCorrectNum.setText("答对-题");

            getBinding().tvTips.setText("点击可查看题目解析");
            getBinding().llBuyVip.setVisibility(View.VISIBLE);
            getBinding().tvComplete.setVisibility(View.GONE);
            getBinding().tvAnalysis.setVisibility(View.GONE);
        }




    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloze_result;
    }


    private void initMoveing(){
        // View.OnScrollChangeListener needs API 23, but this check is strictly greater than M, so
        // API 23 devices also take the touch-based path below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            getBinding().svAnswer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect rect = new Rect();
                    getBinding().svAnswer.getHitRect(rect);
                    // getLocalVisibleRect overwrites rect with tvTag's own visible region and
                    // returns true while any part of tvTag is on screen, so ivBg shows only then.
                    if (getBinding().tvTag.getLocalVisibleRect(rect)) {
                        getBinding().ivBg.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().ivBg.setVisibility(View.GONE);
                    }
                }
            }
            );
        }
        else{
            // This fallback re-checks visibility only on finger-move events, so scrolling that
            // continues after the finger lifts is not tracked.
            getBinding().svAnswer.setOnTouchListener(new View.OnTouchListener() {
                private int lastY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rect rect = new Rect();
                        getBinding().svAnswer.getHitRect(rect);
                        if (getBinding().tvTag.getLocalVisibleRect(rect)) {
                            getBinding().ivBg.setVisibility(View.VISIBLE);
                        } else {
                            getBinding().ivBg.setVisibility(View.GONE);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the scroll view still performs
                // its normal scrolling.
                return false;
            }
            });
        }
    }

}
