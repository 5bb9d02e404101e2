/*
 * Builds a two-button confirm dialog for leaving a study stage. Callers chain the setters and then
 * call show(); onCreate, which the platform runs when the dialog is first shown, inflates
 * dialog_stage_remind and copies each non-blank stored string over the layout's default text. Each
 * button passes the dialog itself to the listener, which decides whether to close it; nothing in
 * this class dismisses it.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

/**
 * Asks whether to leave a study stage: a title and two buttons. Setters only store values, which
 * onCreate applies; the listener dismisses the dialog.
 */
public class StageRemindDialog extends AlertDialog {
    private String title;
    private String leftButtonString;
    private String rightButtonString;
    private OnBtnClickListener onBtnClickListener;

    public StageRemindDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets only the layout's own background show, instead of
        // the platform's dialog panel around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_stage_remind);
        TextView tvTitle = findViewById(R.id.dialog_stage_tv_title);
        TextView tvLeft = findViewById(R.id.dialog_stage_tv_left);
        TextView tvRight = findViewById(R.id.dialog_stage_tv_right);
        // A null or blank value keeps the layout's default text, so a setter called with "" or "
        // " changes nothing on screen.
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(leftButtonString)) {
            tvLeft.setText(leftButtonString);
        }
        if (!StringUtils.isBlank(rightButtonString)) {
            tvRight.setText(rightButtonString);
        }
        // The listener field is read at tap time, so a listener set after show() still takes
        // effect; with none set, the tap does nothing and the dialog stays open.
        tvLeft.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onLeftClick(StageRemindDialog.this);
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onRightClick(StageRemindDialog.this);
            }
        });
    }

    /**
     * These setters only store values that onCreate copies once, so calling one after the dialog
     * has been shown does not change the text already displayed.
     */
    public StageRemindDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    public StageRemindDialog setLeftButtonText(String leftButtonString) {
        this.leftButtonString = leftButtonString;
        return this;
    }

    public StageRemindDialog setRightButtonText(String rightButtonString) {
        this.rightButtonString = rightButtonString;
        return this;
    }

    public StageRemindDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public interface OnBtnClickListener {
        void onLeftClick(StageRemindDialog dialog);

        void onRightClick(StageRemindDialog dialog);
    }
}
