/*
 * Custom AlertDialog with a title and two text buttons. Their texts, the right button's color and
 * the click handling are configured through chained setters. The setters only store values;
 * onCreate reads them when the dialog is first created, so they must be called before show. Each
 * button passes its click, with the dialog itself, to the registered OnBtnClickListener. The
 * dialog never dismisses itself in these handlers.
 */
package com.garneno.brushquestionhelper.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garneno.brushquestionhelper.R;
import com.garneno.brushquestionhelper.helper.OtherUtils;

public class ExitDialog extends AlertDialog
{
    private Context context;
    TextView tvTitle;
    TextView tvLeft;
    TextView tvRight;

    private String title;
    private String subTitle;
    private String leftButtonString;
    private String rightButtonString;
    private String subjectId;
    private OnBtnClickListener onBtnClickListener;

    public ExitDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A transparent window background replaces the default dialog frame, so only what the
        // layout draws is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_stage_remind_bank);

        // These lookups depend on setContentView having run first; otherwise findViewById returns
        // null and the setText calls below fail.
        tvTitle = (TextView) findViewById(R.id.dialog_stage_remind_tv_title2);
        tvLeft = (TextView) findViewById(R.id.dialog_stage_remind_tv_left);
        tvRight = (TextView) findViewById(R.id.dialog_stage_remind_tv_right);
        // A blank value, as judged by OtherUtils.isBlank, leaves the layout's default text in
        // place.
        if (!OtherUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!OtherUtils.isBlank(leftButtonString)) {
            tvLeft.setText(leftButtonString);
        }
        if (!OtherUtils.isBlank(rightButtonString)) {
            tvRight.setText(rightButtonString);
        }
        // 按科目设置右侧按钮颜色
        switch (subjectId == null ? "" : subjectId){
            case "5":
                tvRight.setTextColor(Color.parseColor("#FF8191FC"));
                break;
            case "6":
                tvRight.setTextColor(Color.parseColor("#FF416FFF"));
                break;
            case "7":
                tvRight.setTextColor(Color.parseColor("#48BECD"));
                break;
            case "8":
                tvRight.setTextColor( Color.parseColor("#4db6ac"));
                break;
            case "10":
                tvRight.setTextColor(Color.parseColor("#FFFF739C"));
                break;
            case "11":
                tvRight.setTextColor(Color.parseColor("#3BA2F5"));
                break;
            case "12":
                tvRight.setTextColor(Color.parseColor("#ffE7804A"));
                break;
            case "13":
                tvRight.setTextColor(Color.parseColor("#FF22A4BC"));
                break;
            case "14":
                tvRight.setTextColor(Color.parseColor("#DB4D44"));
                break;
            default:
                tvRight.setTextColor(Color.parseColor("#FF8191FC"));
        }
        // initEvent uses tvLeft and tvRight, so it must run after the findViewById calls above.
        initEvent();
    }

    private void initEvent()
    {
        this.tvLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener registered, the click does nothing and the dialog stays open.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(ExitDialog.this);
                }
            }
        });
        this.tvRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(ExitDialog.this);
                }
            }
        });
    }

    /**
     * Each setter returns this for chaining. For example, new
     * ExitDialog(ctx).setMainTitle(t).setSubjectId("6").show() colors the right button #FF416FFF.
     */
    public ExitDialog setMainTitle(String title) {
        this.title = title;
        return this;
    }
    
    public ExitDialog setLeftButtonText(String string) {
        this.leftButtonString = string;
        return this;
    }
    public ExitDialog setRightButtonText(String string) {
        this.rightButtonString = string;
        return this;
    }
    public ExitDialog setSubjectId(String subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public ExitDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    /**
     * Both callbacks receive the dialog, so the handler can dismiss it or read its state.
     */
    public interface OnBtnClickListener {
        void onLeftClick(ExitDialog dialog);
        void onRightClick(ExitDialog dialog);
    }
}
