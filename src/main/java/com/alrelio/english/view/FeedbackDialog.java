/*
 * Collects feedback text. The dialog shows an input field and two buttons, and passes itself to a
 * listener on either tap. The listener reads the typed text through getFeedbackContent and decides
 * when to close the dialog.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.english.R;

/**
 * Lets the user write feedback: a text field with cancel (left) and send (right). The listener
 * reads the text with getFeedbackContent and dismisses the dialog.
 */
public class FeedbackDialog extends AlertDialog {
    private OnBtnClickListener onBtnClickListener;
    /**
     * Kept as a field because getFeedbackContent reads it after onCreate.
     */
    private EditText etFeedback;

    public FeedbackDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_feedback);
        // An AlertDialog window blocks the soft keyboard until these flags are cleared.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        etFeedback = findViewById(R.id.dialog_feedback_et_content);
        TextView tvLeft = findViewById(R.id.dialog_feedback_tv_left);
        TextView tvRight = findViewById(R.id.dialog_feedback_tv_right);
        // Without a listener the taps do nothing and the dialog stays open.
        tvLeft.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onLeftClick(FeedbackDialog.this);
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onBtnClickListener != null) {
                onBtnClickListener.onRightClick(FeedbackDialog.this);
            }
        });
    }

    /**
     * Returns "" until onCreate has run, that is, before the dialog is first shown; after that it
     * returns the current text, which may be empty.
     */
    public String getFeedbackContent() {
        return etFeedback == null ? "" : etFeedback.getText().toString();
    }

    public FeedbackDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public interface OnBtnClickListener {
        void onLeftClick(FeedbackDialog dialog);

        void onRightClick(FeedbackDialog dialog);
    }
}
