/*
 * Chained setters collect a title, a subtitle and two button labels, each optional, and onCreate
 * writes them into the layout. Both buttons share one click handler, which tells them apart by id
 * and passes the dialog to the listener.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;

/**
 * Description:AlertDialog 通用对话框: a title, a subtitle and two buttons. The texts are read in
 * onCreate, so set them before show(). The dialog does not close itself: the listener gets it.
 */
public class BasicDialog extends AlertDialog implements View.OnClickListener {

    /**
     * A null or empty value leaves the layout's default text for that view.
     */
    private String title, subTitle, leftButtonString, rightButtonString;
    private OnBtnClickListener onBtnClickListener;

    public BasicDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_basic);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSubtitle = findViewById(R.id.tv_subtitle);
        TextView tvLeft = findViewById(R.id.tv_left);
        TextView tvRight = findViewById(R.id.tv_right);
        // TextUtils.isEmpty treats null and "" alike, so either keeps the layout default; a string
        // of spaces is not empty and replaces it.
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        if (!TextUtils.isEmpty(subTitle)) tvSubtitle.setText(subTitle);
        if (!TextUtils.isEmpty(leftButtonString)) tvLeft.setText(leftButtonString);
        if (!TextUtils.isEmpty(rightButtonString)) tvRight.setText(rightButtonString);
        // The dialog is the click listener for both buttons, so onClick must check which one
        // fired.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are swallowed and the dialog stays open.
        if (onBtnClickListener == null) return;
        // Only the two button ids are handled; any other view routed here is ignored.
        if (view.getId() == R.id.tv_left) {
            onBtnClickListener.onLeftClick(this);
        } else if (view.getId() == R.id.tv_right) {
            onBtnClickListener.onRightClick(this);
        }
    }

    /**
     * The listener is read at tap time, so it may be set before or after show().
     */
    public BasicDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public BasicDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    public BasicDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public BasicDialog setLeftButtonText(String leftButtonString) {
        this.leftButtonString = leftButtonString;
        return this;
    }

    public BasicDialog setRightButtonText(String rightButtonString) {
        this.rightButtonString = rightButtonString;
        return this;
    }

    public interface OnBtnClickListener {
        void onLeftClick(BasicDialog dialog);

        void onRightClick(BasicDialog dialog);
    }
}
