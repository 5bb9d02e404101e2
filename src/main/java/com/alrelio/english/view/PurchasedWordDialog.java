/*
 * A purchase prompt dialog configured through chained setters before it is shown. Each setter only
 * stores a value. onCreate inflates dialog_purchased_word, binds the views and copies the stored
 * values in, so changes made after the dialog is first created never reach the views. The
 * membership button logs analytics events and calls CouponUtils.toVip itself. The left and right
 * buttons are forwarded to an OnBtnClickListener, which receives the dialog so it can close it.
 */
package com.alrelio.english.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.StringUtils;

public class PurchasedWordDialog extends AlertDialog {
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlVip;

    /**
     * Used by the click handler, which casts it to Activity. The dialog must therefore be built
     * with an Activity context, or a membership click throws ClassCastException.
     */
    private Context context;
    private String title;
    private String subTitle;
    private String leftButtonString;
    private String rightButtonString;
    private SpannableString spannableString = null;
    private boolean isVip;//是否是vip


    /**
     * Callbacks for the two text buttons. onClick does not dismiss the dialog for either, so the
     * listener decides what happens.
     */
    public interface OnBtnClickListener {
        void onLeftClick(PurchasedWordDialog dialog);

        void onRightClick(PurchasedWordDialog dialog);

    }

    public PurchasedWordDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected PurchasedWordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PurchasedWordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉边框
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_purchased_word);
        ButterKnife.bind(this);
        // Blank values leave the layout's own text in place, which makes every text setter
        // optional.
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(subTitle)) {
            tvPoint.setText(subTitle);
        }
        if (!StringUtils.isBlank(leftButtonString)) {
            tvLeft.setText(leftButtonString);
        }
        if (!StringUtils.isBlank(rightButtonString)) {
            tvRight.setText(rightButtonString);
        }
        // Applied after the plain subtitle, so a SpannableString passed to setSubTitle overrides a
        // String one on tvPoint.
        if (spannableString != null) {
            tvPoint.setText(spannableString);
        }
        // Members get no bottom membership section. If setIsVip is never called, isVip stays false
        // and the section shows.
        if (isVip)
            rlVip.setVisibility(View.GONE);
        else rlVip.setVisibility(View.VISIBLE);
    }

    private OnBtnClickListener onBtnClickListener;

    public PurchasedWordDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }

    public PurchasedWordDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public PurchasedWordDialog setSubTitle(SpannableString spannableString) {
        this.spannableString = spannableString;
        return this;
    }

    public PurchasedWordDialog setLeftButtonText(String text) {
        this.leftButtonString = text;
        return this;
    }
    public PurchasedWordDialog setRightButtonText(String text) {
        this.rightButtonString = text;
        return this;
    }
    public PurchasedWordDialog setIsVip(boolean isVip) {
        this.isVip = isVip;
        return this;
    }

    @OnClick({R.id.btn_vip, R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_vip:
                //开通会员
                EventUtils.onEvent(context,"vip_entrance","购买词书弹框 升级会员按钮");
                EventUtils.onEvent(context,"vip_wordbook_count","购买词书弹框 升级会员按钮");
                EventUtils.onEvent(context,"wordbooks_popup_click","成为会员");
                // Three analytics events are logged first, then toVip is called with the tag
                // "recite". The dialog is not dismissed here.
                CouponUtils.toVip("recite", (Activity)context);
                break;
            case R.id.tv_left:
                // Without a listener the button does nothing.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(this);
                }
                break;
            case R.id.tv_right:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(this);
                }
                break;
        }
    }

    /**
     * Can be called before or after show, because onClick reads the field at click time.
     */
    public PurchasedWordDialog setOnBtnClickListener(OnBtnClickListener listener) {
        this.onBtnClickListener = listener;
        return this;
    }
}
