/*
 * Shows the reading test's answer card as a bottom popup: paper title, overall progress, one
 * answer row per material, a submit button and, for a submitted paper, the score or a VIP prompt.
 * The constructor builds the views and all button handlers, and each show refreshes progress,
 * button text and the material list from the paper's current state. Picks go back to the host
 * through ReadingCallback, which the list adapter also receives.
 */
package com.alrelio.english.sheets.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.sheets.adapter.MaterialAnswerAdapter;
import com.alrelio.english.sheets.callback.ReadingCallback;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.sheets.view.MaxHeightRecyclerView;
import com.alrelio.english.utils.EventUtils;

public class ReadingAnswerCardDialog {
    private Context context;
    private EnglishPaper englishPaper;
    private PopupWindow popupWindow;
    private ReadingCallback readingCallback;
    /**
     * Material highlighted in the list; show and each row tap set it.
     */
    private int materialIndex = 0;
    /**
     * Whether the paper has a completion time; recomputed on each show and passed to the list
     * adapter.
     */
    private boolean isShow = true;
    private ImageView iv_dismiss;
    private TextView tv_name;
    private ProgressBar pb_all_progress;
    private MaxHeightRecyclerView recyclerView;
    private TextView tv_commit;
    private TextView tv_buy_vip;
    private LinearLayout ll_score;
    private TextView tv_score;

    /**
     * Public like newInstance, so either can create the dialog; context must be an Activity for
     * popOutShadow.
     */
    public ReadingAnswerCardDialog(Context context, EnglishPaper englishPaper, ReadingCallback readingCallback) {
        this.context = context;
        this.englishPaper = englishPaper;
        this.readingCallback = readingCallback;
        initView();
    }

    public static ReadingAnswerCardDialog newInstance(Context context, EnglishPaper englishPaper, ReadingCallback readingCallback) {
        return new ReadingAnswerCardDialog(context, englishPaper, readingCallback);
    }

    private void initView() {
        popupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_reading_answer_card, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        // The title is set once here, not on each show.
        tv_name.setText(englishPaper.getTitle());
        recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.rv_answer);
        tv_commit = (TextView) contentView.findViewById(R.id.tv_commit);
        ll_score = (LinearLayout) contentView.findViewById(R.id.ll_score);
        tv_score = (TextView) contentView.findViewById(R.id.tv_score);
        pb_all_progress = (ProgressBar) contentView.findViewById(R.id.pb_all_progress);
        iv_dismiss = (ImageView) contentView.findViewById(R.id.iv_dismiss);
        tv_buy_vip = (TextView) contentView.findViewById(R.id.tv_buy_vip);



        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without checking isShowing, then submits; the callback is not
                // null-checked, so it must be set.
                popupWindow.dismiss();
                readingCallback.finishTest();
            }
        });

        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        tv_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                // Logs the tap with a label naming the reading card's bottom button, then opens
                // the VIP page.
                EventUtils.onEvent(context, "sheet_vip_clicks", "阅读理解题答题卡底部按钮");
                CouponUtils.toVip("default", context);
            }
        });
    }

    private void initData() {
        // Percent across every material: 30 done of 40 gives 30*100/40 = 75. getQuestionCount must
        // be nonzero.
        pb_all_progress.setProgress(LocalPaperUtil.getDoneQuestionNum(englishPaper)* 100 / englishPaper.getQuestionCount());
        // The unanswered count spans the whole paper; with 3 left, the button adds that 3
        // questions remain.
        if (LocalPaperUtil.getUnSelectNum(englishPaper) == 0){
            tv_commit.setText("提交试卷");
        }else {
            tv_commit.setText("提交试卷(还有" + LocalPaperUtil.getUnSelectNum(englishPaper) + "题未作答)");
        }
        // A completion time replaces the submit text with do-it-again and shows the score row.
        // Only VIP or free-time users see the real score; others see ?? and a VIP button instead
        // of the redo button.
        if (!TextUtils.isEmpty(englishPaper.getCompleteTime())){
            tv_commit.setText("再做一次");
            isShow = true;
            // 如果是VIP
            if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(context).isFreeTime()){
                tv_commit.setVisibility(View.VISIBLE);
                tv_buy_vip.setVisibility(View.GONE);
                tv_score.setText(String.valueOf(SpUtil.getInstance(context).getPaperScore(englishPaper.getPaperId())));
            }

            // 如果不是VIP
            else {
                // VIP 可见
                tv_commit.setVisibility(View.GONE);
                tv_buy_vip.setVisibility(View.VISIBLE);
                tv_score.setText("??");
            }
            ll_score.setVisibility(View.VISIBLE);
        }else {
            isShow = false;
            ll_score.setVisibility(View.GONE);
        }
        // A new adapter on each show, so rows reflect the current answers; it also receives the
        // callback.
        final MaterialAnswerAdapter materialAnswerAdapter = new MaterialAnswerAdapter(context, englishPaper.getMaterials(),isShow);
        materialAnswerAdapter.setReadingCallback(readingCallback);
        materialAnswerAdapter.setOnItemClickListener(new MaterialAnswerAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int index) {
                // Moves the highlight to the tapped row and redraws the list, then closes the
                // popup and asks the host to switch material.
                materialAnswerAdapter.selectIndex = index;
                materialAnswerAdapter.notifyDataSetChanged();
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                materialIndex = index;
                readingCallback.changeMaterial(materialIndex);

            }
        });
        recyclerView.setAdapter(materialAnswerAdapter);
        // Set after setAdapter but before the layout manager is attached, so the first layout
        // already uses it.
        materialAnswerAdapter.selectIndex = materialIndex;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Toggles: closes the card when it is open; otherwise dims the window, records materialIndex,
     * refreshes the data and shows the card at the bottom, lifted by 50.
     */
    public void show(View view, int materialIndex) {
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            popOutShadow(popupWindow);
            this.materialIndex = materialIndex;
            initData();
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);
        }
    }

    /**
     * Dims the host window to alpha 0.5 and makes the popup focusable. The dismiss listener,
     * replaced on each call, sets alpha back to 1 on the same attributes object.
     */
    private void popOutShadow(final PopupWindow popupWindow) {
        popupWindow.setFocusable(true);
        final Activity activity = (Activity) context;
        final WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
