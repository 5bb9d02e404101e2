/*
 * Shows a rating prompt with two buttons. The dialog is the click handler for both buttons, tells
 * them apart by id and passes itself to the listener, which must dismiss it.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.alrelio.english.R;

/**
 * Description:AlertDialog 好评对话框: left gives feedback, right rates the app.
 * The dialog does not close itself: the listener gets it.
 */
public class RewardDialog extends AlertDialog implements View.OnClickListener {

    private OnBtnClickListener onBtnClickListener;

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_reward);
        // Both buttons route to onClick here; the listener is read at tap time, so it may be set
        // before or after show().
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener, taps are ignored and the dialog stays open.
        if (onBtnClickListener == null) return;
        // Only the two button ids are acted on; any other view is ignored.
        if (view.getId() == R.id.tv_left) {
            onBtnClickListener.onLeftClick(this);
        } else if (view.getId() == R.id.tv_right) {
            onBtnClickListener.onRightClick(this);
        }
    }

    public RewardDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public interface OnBtnClickListener {
        void onLeftClick(RewardDialog dialog);

        void onRightClick(RewardDialog dialog);
    }
}
