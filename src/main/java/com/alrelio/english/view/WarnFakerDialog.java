/*
 * Builds a warning dialog with a title, a subtitle and two buttons. Chained setters only store the
 * texts and the listener; onCreate, which runs on first show, inflates dialog_warn_faker and
 * copies each non-blank value over the layout's defaults. Each button hands the dialog to the
 * listener, which chooses whether and when to dismiss it, because nothing in this class closes it.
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
 * 功能：警示弹窗 (sign out, delete account, clear cache): a title, a subtitle and two buttons.
 */
public class WarnFakerDialog extends AlertDialog {
    private Context context;
    private String title;
    private String subTitle;
    private String leftButtonString;
    private String rightButtonString;
    private OnBtnClickListener onBtnClickListener;

    public WarnFakerDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets only the layout's own shape show, not the
        // platform's dialog panel.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_warn_faker);
        TextView tvTitle = findViewById(R.id.dialog_remind_tv_title);
        TextView tvSubTitle = findViewById(R.id.dialog_remind_tv_sub_title);
        TextView tvLeft = findViewById(R.id.dialog_remind_tv_left);
        TextView tvRight = findViewById(R.id.dialog_remind_tv_right);
        // A null or blank value keeps the layout's own text.
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(subTitle)) {
            tvSubTitle.setText(subTitle);
        }
        if (!StringUtils.isBlank(leftButtonString)) {
            tvLeft.setText(leftButtonString);
        }
        if (!StringUtils.isBlank(rightButtonString)) {
            tvRight.setText(rightButtonString);
        }

        // The listener is read when the button is tapped, so one set after show() still works;
        // with no listener, the tap does nothing and the dialog stays open.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(WarnFakerDialog.this);
                }
            }
        });
        // This is the right-button counterpart of the left handler; keep the two in step if the
        // callback contract changes.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(WarnFakerDialog.this);
                }
            }
        });
    }

    /**
     * Takes effect only if called before the first show(), because onCreate reads the field just
     * once.
     */
    public WarnFakerDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Same timing as setMainTitle; a null or blank subtitle leaves the layout's text in place.
     */
    public WarnFakerDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public WarnFakerDialog setLeftButtonText(String leftButtonString) {
        this.leftButtonString = leftButtonString;
        return this;
    }

    public WarnFakerDialog setRightButtonText(String rightButtonString) {
        this.rightButtonString = rightButtonString;
        return this;
    }

    /**
     * Callbacks get the dialog itself so the handler can close it.
     */
    public interface OnBtnClickListener {
        void onLeftClick(WarnFakerDialog dialog);

        void onRightClick(WarnFakerDialog dialog);
    }

    /**
     * Returns this for chaining; it also works after show(), since the click handlers read the
     * field on each tap.
     */
    public WarnFakerDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
