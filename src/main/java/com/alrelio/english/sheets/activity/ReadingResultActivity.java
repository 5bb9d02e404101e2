/*
 * Shows the results screen for a finished reading-comprehension paper. It takes the paper from the
 * launching intent, lists its materials with their answers, and fills in the title and time. The
 * score, correct count and analysis buttons appear only for VIP or free-time users; everyone else
 * sees a buy-VIP bar. Each route into the answer analysis screen passes the same paper plus
 * indices and then finishes this screen. A purchase event rebuilds the view, and scroll or touch
 * tracking toggles a background image depending on whether a tag view is visible.
 */
package com.alrelio.english.sheets.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityReadingResultBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.sheets.adapter.MaterialAnswerAdapter;
import com.alrelio.english.sheets.callback.IReadingResultCallback;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadingResultActivity extends BaseActivity<ActivityReadingResultBinding> implements IReadingResultCallback {

    /**
     * Set once from the intent in initView(Bundle) before anything reads it; every redraw and
     * every outgoing intent reuses this same object.
     */
    EnglishPaper englishPaper;

    /**
     * Runs on the main thread because it touches views. It re-runs the whole setup so the VIP
     * check is evaluated again after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event){
        initView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so the bus does not keep delivering to a
        // destroyed screen.
        EventBus.getDefault().register(this);
        EventUtils.onEvent(this, "sheet_finishreading_count", "统计到达阅读理解结果页的次数");
        // Must run before initView(), which dereferences the paper straight away.
        englishPaper = (EnglishPaper) getIntent().getSerializableExtra("englishPaper");
        initView();
        initMoveing();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // A fresh adapter is created on every call, so a redraw after a purchase replaces the list
        // instead of updating it.
        MaterialAnswerAdapter adapter = new MaterialAnswerAdapter(this, englishPaper.getMaterials(), true);
        adapter.setReadingResultCallback(this);
        adapter.setOnItemClickListener(new MaterialAnswerAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View v, int pos) {
                Intent intent = new Intent(ReadingResultActivity.this, ReadingAnswerAnalysisActivity.class);
                intent.putExtra("englishPaper", englishPaper);
                // The question index is the one findWrongSelect picks in the tapped material, and
                // the material index is the list position.
                intent.putExtra("questionIndex", LocalPaperUtil.findWrongSelect(englishPaper.getMaterials().get(pos)));
                intent.putExtra("materialIndex", pos);
                startActivity(intent);
                finish();
            }
        });
        getBinding().rvRecycler.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvRecycler.setLayoutManager(linearLayoutManager);
        getBinding().tvName.setText(englishPaper.getTitle());

        getBinding().tvTime.setText("答题时间" + englishPaper.getCompleteTime());

        // Either condition unlocks the real score; both must be false for the locked layout.
        if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(this).isFreeTime() ) {
            getBinding().tvScore.setText(String.valueOf(SpUtil.getInstance(this).getPaperScore(englishPaper.getPaperId())));
            // Correct answers are derived as done minus wrong; for example, 10 done and 3 wrong
            // gives "答对7题".
            int right = LocalPaperUtil.getDoneQuestionNum(englishPaper) - LocalPaperUtil.getWrongNum(englishPaper);
            getBinding().tvCorrectNum.setText("答对" + right + "题");
            getBinding().tvTips.setText("折算百分制，点击可查看题目解析");

            getBinding().llBuyVip.setVisibility(View.GONE);
            getBinding().tvComplete.setVisibility(View.VISIBLE);
            getBinding().tvAnalysis.setVisibility(View.VISIBLE);
        } else {
            // Placeholders stand in for the score and count, and the analysis and complete buttons
            // are hidden until the user buys.
            getBinding().tvScore.setText("??");
            getBinding().tvCorrectNum.setText("答对-题");
            getBinding().tvTips.setText("点击可查看题目解析");

            getBinding().llBuyVip.setVisibility(View.VISIBLE);
            getBinding().tvComplete.setVisibility(View.GONE);
            getBinding().tvAnalysis.setVisibility(View.GONE);
        }
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().tvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReadingResultActivity.this, ReadingAnswerAnalysisActivity.class);
                intent.putExtra("englishPaper", englishPaper);
                // Unlike the list buttons, this sends no material index, and the question index
                // comes from the first material only.
                intent.putExtra("questionIndex", LocalPaperUtil.findWrongSelect(englishPaper.getMaterials().get(0)));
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
        getBinding().llBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(ReadingResultActivity.this, "sheet_vip_clicks", "阅读理解结果页面底部按钮");
                // Logs the click first, then hands off to the VIP purchase flow with the "default"
                // source.
                CouponUtils.toVip("default", ReadingResultActivity.this);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initMoveing() {
        // On versions above 23 it listens to scroll changes. Older versions fall back to
        // re-checking visibility on each touch move.
        if (Build.VERSION.SDK_INT > 23) {
            getBinding().svAnswer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    Rect scrollRect = new Rect();
                    getBinding().svAnswer.getHitRect(scrollRect);
                    // getLocalVisibleRect overwrites the rect with the tag's visible area and
                    // returns true if any part of it is on screen. The background is shown only in
                    // that case.
                    if (getBinding().tvTag.getLocalVisibleRect(scrollRect)) {
                        getBinding().ivBg.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().ivBg.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            getBinding().svAnswer.setOnTouchListener(new View.OnTouchListener() {
                private int lastY = 0;

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    int eventY = (int) ev.getY();
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            lastY = eventY;
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            Rect scrollRect = new Rect();
                            getBinding().svAnswer.getHitRect(scrollRect);
                            if (getBinding().tvTag.getLocalVisibleRect(scrollRect)) {
                                getBinding().ivBg.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().ivBg.setVisibility(View.GONE);
                            }
                            break;
                        }
                        default:
                    }
                    // Returning false leaves the touch unconsumed, so the scroll view still
                    // scrolls normally.
                    return false;
                }
            });
        }
    }

    @Override
    public void selectQuestion(int index, int qIndex) {
        Intent intent = new Intent(this, ReadingAnswerAnalysisActivity.class);
        intent.putExtra("englishPaper", englishPaper);
        intent.putExtra("questionIndex", qIndex);
        intent.putExtra("materialIndex", index);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reading_result;
    }

}
