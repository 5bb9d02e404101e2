/*
 * Recommends another app. It shows an optional subtitle and an icon that Glide loads from a URL,
 * and it forwards taps on the left and right buttons to a listener. The subtitle and icon are read
 * in onCreate, so the chained setters must run before show(). With no listener the buttons do
 * nothing and the dialog stays open.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

/**
 * 功能：推荐应用弹窗: shows the app's icon; left opens the app, right rates it in the store.
 */
public class AppDialog extends AlertDialog {
    /**
     * Passed to Glide and kept for the icon load in onCreate.
     */
    private Context context;
    private String subTitle;
    private String appIcon;
    private OnBtnClickListener onBtnClickListener;

    public AppDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_app);
        TextView tvSubTitle = findViewById(R.id.dialog_remind_tv_sub_title);
        TextView tvLeft = findViewById(R.id.dialog_remind_tv_left);
        TextView tvRight = findViewById(R.id.dialog_remind_tv_right);
        // A null or blank subtitle keeps the text the layout already has.
        if (!StringUtils.isBlank(subTitle)) {
            tvSubTitle.setText(subTitle);
        }
        ImageView ivIcon = findViewById(R.id.dialog_app_iv_icon);
        // With no icon URL, Glide is never called and the image view keeps its layout default.
        if (!StringUtils.isBlank(appIcon)) {
            Glide.with(context).load(appIcon).into(ivIcon);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after show() still receives taps.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(AppDialog.this);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(AppDialog.this);
                }
            }
        });
    }

    /**
     * Returns this so calls chain; the value takes effect only when onCreate runs.
     */
    public AppDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public AppDialog setAppIcon(String appIcon) {
        this.appIcon = appIcon;
        return this;
    }

    /**
     * Callbacks get the dialog itself so the handler can close it.
     */
    public interface OnBtnClickListener {
        void onLeftClick(AppDialog dialog);

        void onRightClick(AppDialog dialog);
    }

    public AppDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
