/*
 * A confirmation dialog with an icon, a start button and a cancel button. setIconRes and
 * setOnConfirmClickListener return this for chaining and should be called before the dialog is
 * shown, because onCreate reads iconRes and builds the click handlers. Start runs the listener, if
 * one is set, and then dismisses; cancel only dismisses.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.english.R;

public class NoticeDownloadDialog extends AlertDialog {
    private ImageView ivIcon;
    private TextView tvCancel;
    private TextView tvStart;
    private Context context;
    /**
     * Zero or below keeps the icon set in the layout.
     */
    private int iconRes;
    private OnConfirmClickListener onConfirmClickListener;

    public NoticeDownloadDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NoticeDownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_notice_download);
        tvStart = findViewById(R.id.tv_start);
        tvCancel = findViewById(R.id.tv_cancel);
        ivIcon = findViewById(R.id.iv_icon);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; start still dismisses without one.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.click();
                }
                dismiss();
            }
        });

        // Only a positive resource id replaces the layout's icon.
        if (iconRes > 0) {
            ivIcon.setImageResource(iconRes);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Read at click time, so it can be set any time before start is tapped.
     */
    public NoticeDownloadDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    /**
     * Called when start is tapped, just before the dialog dismisses.
     */
    public interface OnConfirmClickListener {
        void click();
    }

    /**
     * Applied only in onCreate, so a value set after the dialog is first shown is not used.
     */
    public NoticeDownloadDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

}
