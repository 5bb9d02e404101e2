/*
 * Shows a confirmation dialog on a transparent window. Cancel dismisses it, and confirm passes the
 * dialog to an optional listener while leaving it open.
 */
package com.alrelio.english.paper.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;

/**
 * Asks before the document is shared to WeChat. Confirm hands the dialog to the listener, cancel
 * closes it.
 */
public class ShareWechatDialog extends AlertDialog {
    private OnBtnClickListener onBtnClickListener;

    public ShareWechatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default window background so only the layout's own drawing shows around the
        // buttons.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_share_wechat);
        // Binding has to follow setContentView, because ButterKnife finds tv_cancel and tv_confirm
        // in the inflated layout to wire onClick.
        ButterKnife.bind(this);
    }

    public ShareWechatDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        // Returns this so the listener can be set in the same expression that builds the dialog.
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onBtnClickListener != null) {
                    // The dialog is not dismissed here, so the listener decides when to close it.
                    // With no listener, confirm does nothing.
                    onBtnClickListener.onConfirmClick(this);
                }
                break;
        }
    }

    public interface OnBtnClickListener {
        void onConfirmClick(ShareWechatDialog dialog);
    }
}
