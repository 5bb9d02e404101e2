/*
 * Shows the cloze test's answer card as a bottom popup: title, progress, a five-column grid of
 * question buttons, a submit button and, for a submitted paper, the score or a VIP prompt. Views
 * and click handlers are wired once in the constructor, and each show rebuilds the texts,
 * visibility and grid from the paper and stored state. Only the first material of the paper is
 * read. Results leave through ClozeCallback (finishTest, selectQuestion) or through the VIP
 * purchase page.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.sheets.adapter.AnswerCardAdapter;
import com.alrelio.english.sheets.callback.ClozeCallback;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;

public class ClozeAnswerDialog {
    private Context context;
    private EnglishPaper englishPaper;
    private PopupWindow popupWindowBottomPay;
    private ImageView iv_dismiss;
    private TextView tv_name;
    private TextView tv_exercise_num;
    private TextView tv_material_num;
    private TextView tv_score;
    private ProgressBar pb_all_progress;
    private ProgressBar pb_material;
    private RecyclerView gv_select;
    private TextView tv_commit;
    private TextView tv_buy_vip;
    private LinearLayout ll_score;
    private AnswerCardAdapter answerCardAdapter;
    private ClozeCallback clozeCallback;
    /**
     * Whether the paper has a completion time; initData recomputes it on every show and passes it
     * to the grid adapter.
     */
    private boolean isShow = true;
    /**
     * initView must run before initEvent, since the listeners attach to views that initView looks
     * up.
     */
    private ClozeAnswerDialog(Context context, EnglishPaper englishPaper,ClozeCallback clozeCallback) {
        this.context = context;
        this.englishPaper = englishPaper;
        this.clozeCallback = clozeCallback;
        initView();
        initEvent();
    }

    public static ClozeAnswerDialog newInstance(Context context, EnglishPaper englishPaper,ClozeCallback clozeCallback) {
        return new ClozeAnswerDialog(context, englishPaper,clozeCallback);
    }

    private void initView() {
        popupWindowBottomPay = new PopupWindow();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_cloze_test_answer_card, null);
        popupWindowBottomPay.setContentView(contentView);
        popupWindowBottomPay.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowBottomPay.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowBottomPay.setAnimationStyle(R.style.popupAnimation3);

        iv_dismiss = (ImageView)contentView.findViewById(R.id.iv_dismiss);
        tv_name = (TextView)contentView.findViewById(R.id.tv_name);
        pb_all_progress = (ProgressBar)contentView.findViewById(R.id.pb_all_progress);
        tv_exercise_num = (TextView)contentView.findViewById(R.id.tv_exercise_num);
        tv_buy_vip = (TextView)contentView.findViewById(R.id.tv_buy_vip);
        tv_material_num = (TextView)contentView.findViewById(R.id.tv_material_num);
        pb_material = (ProgressBar)contentView.findViewById(R.id.pb_material);
        gv_select = (RecyclerView)contentView.findViewById(R.id.gv_select);
        tv_commit = (TextView)contentView.findViewById(R.id.tv_commit);
        ll_score = (LinearLayout) contentView.findViewById(R.id.ll_score);
        tv_score = (TextView)contentView.findViewById(R.id.tv_score);


    }

    private void initEvent(){
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowBottomPay.isShowing()){
                    popupWindowBottomPay.dismiss();
                }
            }
        });
        // The same finishTest call serves both labels this button can show, submit and
        // do-it-again; the host tells them apart.
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowBottomPay.isShowing()){
                    popupWindowBottomPay.dismiss();
                }
                // The callback may be null here; then the button only closes the popup.
                if (clozeCallback != null){
                    clozeCallback.finishTest();
                }
            }
        });
        tv_buy_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowBottomPay.isShowing()){
                    popupWindowBottomPay.dismiss();
                }
                // Logs the tap under an event name, with a label naming this cloze card's bottom
                // button, then opens the VIP page.
                EventUtils.onEvent(context, "sheet_vip_clicks", "完形填空答题卡底部按钮");
                CouponUtils.toVip("default", context);
            }
        });
    }

    /**
     * Reads only material 0, so getMaterials must hold at least one entry.
     */
    private void initData() {
        tv_name.setText(englishPaper.getTitle());
        // The label is the material title plus its question count; 20 questions gives the title
        // followed by (共20)题.
        tv_exercise_num.setText(englishPaper.getMaterials().get(0).getTitle() +
                "(共" + englishPaper.getMaterials().get(0).getQuestions().size() + ")" +
                "题");
        // Both bars show the same first-material percent, done*100/count in integer math: 15 of 20
        // gives 75. getQuestionCount must be nonzero.
        pb_all_progress.setProgress(LocalPaperUtil.getDoneNum(englishPaper.getMaterials().get(0))* 100 / englishPaper.getMaterials().get(0).getQuestionCount());
        pb_material.setProgress(LocalPaperUtil.getDoneNum(englishPaper.getMaterials().get(0))* 100 / englishPaper.getMaterials().get(0).getQuestionCount());
        if (SpUtil.getInstance(context).getPaperScore(englishPaper.getPaperId()) != -1){
            ll_score.setVisibility(View.VISIBLE);
        }
        // All answered: the button reads submit paper and the counter reads completed. Otherwise
        // the button adds how many remain, e.g. 5 unanswered of 20, and the counter shows 15
        // answered.
        if (LocalPaperUtil.getDoneNum(englishPaper.getMaterials().get(0)) == englishPaper.getMaterials().get(0).getQuestionCount()){
            tv_commit.setText("提交试卷");
            tv_material_num.setText("已完成");
        }else {
            tv_commit.setText("提交试卷(还有" + LocalPaperUtil.getUnSelectNum(englishPaper.getMaterials().get(0)) + "题未作答)");
            tv_material_num.setText("已答" + LocalPaperUtil.getDoneNum(englishPaper.getMaterials().get(0)) + "题");
        }
        // A completion time means the paper was submitted; this branch overrides the button text
        // and sets the score row's visibility, whatever the stored-score check above set.
        if (!TextUtils.isEmpty(englishPaper.getCompleteTime())){
            tv_commit.setText("再做一次");
            isShow = true;
            // 如果是VIP
            if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(context).isFreeTime()){
                // VIP or free-time users get the redo button and the real stored score.
                tv_commit.setVisibility(View.VISIBLE);
                tv_buy_vip.setVisibility(View.GONE);
                tv_score.setText(String.valueOf(SpUtil.getInstance(context).getPaperScore(englishPaper.getPaperId())));
            }

            // 如果不是VIP
            else {
                // VIP 可见
                tv_commit.setVisibility(View.GONE);
                // Other users see ?? as the score and a VIP button in place of the redo button.
                tv_buy_vip.setVisibility(View.VISIBLE);
                tv_score.setText("??");
            }

            ll_score.setVisibility(View.VISIBLE);
        }else {
            // Not submitted: no score row, and the grid is built with isShow false.
            isShow = false;
            ll_score.setVisibility(View.GONE);
        }
        // A new adapter on every show, so the grid reflects the latest answers and completion
        // state.
        answerCardAdapter = new AnswerCardAdapter(context, englishPaper.getMaterials().get(0).getQuestions(), isShow);
        // Five columns, so 20 questions lay out as 4 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        gv_select.setAdapter(answerCardAdapter);
        gv_select.setLayoutManager(layoutManager);
        answerCardAdapter.setOnItemClickListener(new AnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int index) {
                // Closes the card first, then asks the host to jump to the tapped question index.
                if (popupWindowBottomPay.isShowing()){
                    popupWindowBottomPay.dismiss();
                }
                if (clozeCallback != null){
                    clozeCallback.selectQuestion(index);
                }
            }
        });

    }

    /**
     * Toggles: closes the card if it is open; otherwise refreshes the data, dims the activity and
     * shows the card at the bottom, lifted by 50.
     */
    public void show(View view) {
        if (popupWindowBottomPay.isShowing()){
            popupWindowBottomPay.dismiss();
        }else {
            initData();
            popOutShadow(popupWindowBottomPay);
            popupWindowBottomPay.showAtLocation(view, Gravity.BOTTOM, 0, 50);
        }
    }

    /**
     * Dims the host window to half alpha and restores it from the dismiss listener; context must
     * be an Activity. Focus is set on the dialog's own popup field, which is the same object that
     * show passes in.
     */
    private void popOutShadow(final PopupWindow popupWindow) {
        popupWindowBottomPay.setFocusable(true);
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
