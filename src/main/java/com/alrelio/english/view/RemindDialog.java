/*
 * Builds a two-button prompt whose texts are set through chained setters before the dialog is
 * shown. onCreate runs once, when the dialog is first created. It inflates dialog_remind on a
 * transparent window, has ButterKnife fill the four view fields, then copies the stored strings
 * into those views. Taps on either button reach onClick, which hands the dialog to the registered
 * OnBtnClickListener. The dialog never closes itself, so the listener decides whether to dismiss.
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
public class RemindDialog extends AlertDialog {
    private Context context;
    private String title;
    private String subTitle;
    private String titleSubTitle;
    private String leftButtonString;
    private String rightButtonString;
    private OnBtnClickListener onBtnClickListener;
    private SpannableString spannableString=null;
    private Boolean isPer=false;
    public String getTitleSubTitle() {
        return titleSubTitle;
    }

    public void setTitleSubTitle(String titleSubTitle) {
        this.titleSubTitle = titleSubTitle;
    }

    public RemindDialog setIsPer(Boolean isPer){
        this.isPer=isPer;
        return this;
    }
    /**
     * Writes the same field as setTitleSubTitle, but returns the dialog so the call can sit in a
     * setter chain.
     */
    public RemindDialog setSubTextLogin(String text){
        this.titleSubTitle=text;
        return this;
    }



    @BindView(R.id.dialog_remind_tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_remind_tv_sub_title)
    TextView tbSubTitle;
    @BindView(R.id.dialog_remind_tv_left)
    TextView tvLeft;
    @BindView(R.id.dialog_remind_tv_right)
    TextView tvRight;

    /**
     * Uses the default dialog theme and keeps the caller's context in a field.
     */
    public RemindDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a transparent window background, only the background drawn by the layout itself is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_remind);
        // Must follow setContentView, because the bindings look up the view ids inside the
        // window's content and the lookups fail before the layout is inflated.
        ButterKnife.bind(this);
        // Each text is applied only when StringUtils.isBlank reports it non-blank; otherwise the
        // text from the layout stays. These values are read only here, so setter calls made after
        // the dialog was first created do not change the views.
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
        // Applied last, so a spannable subtitle wins over a plain one: with both set, the plain
        // text is written first and then replaced.
        if (spannableString!=null){
            tbSubTitle.setText(spannableString);
        }
    }

    public RemindDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    public RemindDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public RemindDialog setSubTitle(SpannableString spannableString) {
        this.spannableString = spannableString;
        return this;
    }

    public RemindDialog setLeftButtonText(String leftButtonString) {
        this.leftButtonString = leftButtonString;
        return this;
    }

    public RemindDialog setRightButtonText(String rightButtonString) {
        this.rightButtonString = rightButtonString;
        return this;
    }

    /**
     * With a null listener both taps do nothing. Neither branch dismisses, so a handler must call
     * dismiss on the passed dialog to close it.
     */
    @OnClick({R.id.dialog_remind_tv_left, R.id.dialog_remind_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_remind_tv_left:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(RemindDialog.this);
                }
                break;
            case R.id.dialog_remind_tv_right:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(RemindDialog.this);
                }
                break;
        }
    }

    /**
     * Callbacks receive the dialog instance, so a handler can dismiss it directly.
     */
    public interface OnBtnClickListener {
        /**
         * 左边按钮的点击事件
         */
        void onLeftClick(RemindDialog dialog);

        /**
         * 右边按钮的点击事件
         */
        void onRightClick(RemindDialog dialog);
    }

    /**
     * Replaces any earlier listener. The field is read at click time, so the listener may be set
     * before or after show.
     */
    public RemindDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
