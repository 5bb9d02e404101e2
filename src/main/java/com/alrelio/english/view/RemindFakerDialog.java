/*
 * Shows a two-button prompt built on the dialog_remind_faker layout, with the same ids and flow as
 * the plain remind dialog. Callers set the title, subtitle, button texts and listener on the new
 * instance, and onCreate copies them into the ButterKnife-bound views when the dialog is first
 * created. Button taps go through onClick to this class's own OnBtnClickListener, which receives
 * this dialog type.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

/**
 * 功能：通用弹窗
 */
public class RemindFakerDialog extends AlertDialog {
    private Context context;
    private String title;
    private String subTitle;
    private String leftButtonString;
    private String rightButtonString;
    private OnBtnClickListener onBtnClickListener;
    private SpannableString spannableString=null;

    @BindView(R.id.dialog_remind_tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_remind_tv_sub_title)
    TextView tbSubTitle;
    @BindView(R.id.dialog_remind_tv_left)
    TextView tvLeft;
    @BindView(R.id.dialog_remind_tv_right)
    TextView tvRight;

    /**
     * The only constructor uses the default theme and stores the context.
     */
    public RemindFakerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent background hides the default dialog frame around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_remind_faker);
        // Runs after setContentView, because binding needs the inflated views to exist.
        ButterKnife.bind(this);
        // Blank strings leave the layout's default text in place. Values set after the dialog is
        // first created are never applied, because only onCreate reads them.
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(subTitle)) {
            tbSubTitle.setText(subTitle);
        }
        if (!StringUtils.isBlank(leftButtonString)) {
            tvLeft.setText(leftButtonString);
        }
        if (!StringUtils.isBlank(rightButtonString)) {
            tvRight.setText(rightButtonString);
        }
        // Set last, so when a spannable and a plain subtitle are both given, the spannable is what
        // shows.
        if (spannableString!=null){
            tbSubTitle.setText(spannableString);
        }
    }

    public RemindFakerDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    public RemindFakerDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public RemindFakerDialog setSubTitle(SpannableString spannableString) {
        this.spannableString = spannableString;
        return this;
    }

    public RemindFakerDialog setLeftButtonText(String leftButtonString) {
        this.leftButtonString = leftButtonString;
        return this;
    }

    public RemindFakerDialog setRightButtonText(String rightButtonString) {
        this.rightButtonString = rightButtonString;
        return this;
    }

    /**
     * Neither button dismisses here. Without a listener, a tap has no effect at all.
     */
    @OnClick({R.id.dialog_remind_tv_left, R.id.dialog_remind_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_remind_tv_left:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(RemindFakerDialog.this);
                }
                break;
            case R.id.dialog_remind_tv_right:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(RemindFakerDialog.this);
                }
                break;
        }
    }

    public interface OnBtnClickListener {
        /**
         * 左边按钮的点击事件
         */
        void onLeftClick(RemindFakerDialog dialog);

        /**
         * 右边按钮的点击事件
         */
        void onRightClick(RemindFakerDialog dialog);
    }

    /**
     * Read at click time, so setting the listener after show still takes effect.
     */
    public RemindFakerDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
