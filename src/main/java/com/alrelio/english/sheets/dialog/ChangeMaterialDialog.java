/*
 * Shows a bottom popup listing the paper's materials with an overall progress bar, so the user can
 * switch material or open the answer card. The popup and its views are built once in the
 * constructor, and each show rebuilds the list and progress from the paper's current state. While
 * the popup is open, the host activity's window is dimmed, and the dismiss listener restores it.
 * Choices reach the host only through ReadingCallback: changeMaterial for a row tap,
 * showAnswerCard for the answer-card link.
 */
package com.alrelio.english.sheets.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.sheets.adapter.MaterialAdapter;
import com.alrelio.english.sheets.callback.ReadingCallback;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.LocalPaperUtil;

public class ChangeMaterialDialog {
    private Context context;
    private EnglishPaper englishPaper;
    private MaterialAdapter materialAdapter;
    private RecyclerView lv_material;
    private PopupWindow popupWindow;
    /**
     * Material highlighted in the list; each show and each row tap overwrites it.
     */
    private int materialIndex = 0;
    private ProgressBar pb_all_progress;
    private TextView tv_name;
    private TextView tv_answer_card;
    /**
     * Never null-checked, so a null callback fails on the first click that uses it.
     */
    ReadingCallback callback;
    private ChangeMaterialDialog(Context context, EnglishPaper englishPaper, ReadingCallback callback) {
        this.context = context;
        this.englishPaper = englishPaper;
        this.callback = callback;
        materialIndex = 0;
        initView();
    }

    /**
     * Context must be an Activity, because popOutShadow casts it.
     */
    public static ChangeMaterialDialog newInstance(Context context, EnglishPaper englishPaper,ReadingCallback callback) {
        return new ChangeMaterialDialog(context, englishPaper, callback);
    }

    private void initView() {
        popupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_change_material, null);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        lv_material = (RecyclerView) contentView.findViewById(R.id.lv_material);
        tv_name = (TextView) contentView.findViewById(R.id.tv_name);
        pb_all_progress = (ProgressBar) contentView.findViewById(R.id.pb_all_progress);
        tv_answer_card = (TextView)contentView.findViewById(R.id.tv_answer_card);
        // Closes this popup before handing over, so the answer card does not open on top of it.
        tv_answer_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                callback.showAnswerCard();
            }
        });
    }

    /**
     * Runs on every open, not once, so a new adapter picks up answers made since the last show.
     */
    private void initData() {
        tv_name.setText(englishPaper.getTitle());
        materialAdapter = new MaterialAdapter(context, englishPaper.getMaterials(), materialIndex);
        lv_material.setAdapter(materialAdapter);
        // Integer percent, multiplied before dividing so it is not truncated to zero: 7 done of 20
        // gives 7*100/20 = 35. getQuestionCount must be nonzero.
        pb_all_progress.setProgress(
               LocalPaperUtil.getDoneQuestionNum(englishPaper)* 100
                        / englishPaper.getQuestionCount());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_material.setLayoutManager(linearLayoutManager);
        materialAdapter.setOnItemClickListener(new MaterialAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int index) {
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                // Marks the tapped row selected at once, before the popup closes and the host
                // switches material.
                view.setSelected(true);
                materialIndex = index;
                callback.changeMaterial(materialIndex);
            }
        });
    }

    /**
     * Toggles: a call while the popup is open closes it; otherwise it stores materialIndex,
     * rebuilds the data and shows the popup at the bottom, lifted by 50.
     */
    public void show(View view,int materialIndex) {
        if (popupWindow.isShowing()){
            // Dims again here, but the dismissal right after fires the listener, which restores
            // full alpha.
            popOutShadow(popupWindow);
            popupWindow.dismiss();
        }else {
            popOutShadow(popupWindow);
            this.materialIndex = materialIndex;
            initData();
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);
        }
    }

    /**
     * Dims the activity window to alpha 0.5 and makes the popup focusable. The dismiss listener
     * captures the same attributes object and sets alpha back to 1; each call sets a new listener,
     * which replaces the previous one.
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
