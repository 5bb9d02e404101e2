/*
 * Asks for a rating. An optional subtitle sits above two buttons, and each tap goes to a listener
 * along with the dialog, so the listener decides whether to dismiss it. The subtitle is applied in
 * onCreate, so set it before show(). The listener is read at tap time and may be set later.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

/**
 * 功能：求好评弹窗: left button leads to feedback, right button to the app store rating.
 */
public class AppstoreDialog extends AlertDialog {
    private Context context;
    private String subTitle;
    private OnBtnClickListener onBtnClickListener;

    public AppstoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape be the visible dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_appstore);
        TextView tvSubTitle = findViewById(R.id.dialog_remind_tv_sub_title);
        TextView tvLeft = findViewById(R.id.dialog_remind_tv_left);
        TextView tvRight = findViewById(R.id.dialog_remind_tv_right);
        // A null or blank subtitle keeps the layout's text.
        if (!StringUtils.isBlank(subTitle)) {
            tvSubTitle.setText(subTitle);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing and the dialog stays open.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(AppstoreDialog.this);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(AppstoreDialog.this);
                }
            }
        });
    }

    /**
     * Returns this for chaining; the value is used only when onCreate runs.
     */
    public AppstoreDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    /**
     * Callbacks get the dialog itself so the handler can close it.
     */
    public interface OnBtnClickListener {
        void onLeftClick(AppstoreDialog dialog);

        void onRightClick(AppstoreDialog dialog);
    }

    public AppstoreDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
