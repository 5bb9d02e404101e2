/*
 * Shows an end-of-level dialog whose title, subtitle, button texts, top icon and right-button
 * background the caller sets through chained setters. The setters only store values. onCreate
 * inflates the layout, binds the views and applies each value that was given, and keeps the
 * layout's defaults for the rest. A tap on either button goes to the registered listener together
 * with the dialog, so the listener can dismiss it.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.video.utils.StringUtils;

/**
 * Description:AlertDialog 关卡结束对话框
 */
public class PassTestEndingDialog extends AlertDialog {
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private String title,subTitle,leftButtonString,rightButtonString;
    /**
     * -1 marks a resource that was not set. Any other value is applied as a background resource in
     * onCreate.
     */
    private int icon = -1,bgRight = -1;//图片资源
    private OnBtnClickListener onBtnClickListener;

    public PassTestEndingDialog(Context context) {
        super(context);
    }

    protected PassTestEndingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // A transparent window background lets only the inflated layout's own background show.
       getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

       setContentView(R.layout.dialog_pass_test_ending);
       // Binding must come after setContentView, because the generated binding looks the views up
       // in the window's decor view.
       ButterKnife.bind(this);

       // Null or blank text keeps whatever the layout defines.
       if(!StringUtils.isBlank(title)) tvTitle.setText(title);
       if(!StringUtils.isBlank(subTitle)) tvSubtitle.setText(subTitle);
       if(!StringUtils.isBlank(leftButtonString)) tvLeft.setText(leftButtonString);
       if(!StringUtils.isBlank(rightButtonString)) tvRight.setText(rightButtonString);
       if(icon!=-1) tvIcon.setBackgroundResource(icon);
       if(bgRight!=-1) tvRight.setBackgroundResource(bgRight);
   }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        // Without a listener a tap does nothing. The dialog never dismisses itself here.
        switch (view.getId()) {
            case R.id.tv_left:
                if(onBtnClickListener!=null) onBtnClickListener.onLeftClick(this);
                break;
            case R.id.tv_right:
                if(onBtnClickListener!=null) onBtnClickListener.onRightClick(this);
                break;
        }
    }

    /**
     * 对外设置文本、icon值、左右点击事件等
     */
    /********Start**********/
    public PassTestEndingDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        // Each setter returns the dialog for chaining. Values are applied only in onCreate, so
        // they should be set before the dialog is first shown.
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public PassTestEndingDialog setMainTitle(String title){
        this.title= title;
        return this;
    }

    public PassTestEndingDialog setSubTitle(String subTitle){
        this.subTitle= subTitle;
        return this;
    }

    public PassTestEndingDialog setTopIcon(int icon){
        this.icon= icon;
        return this;
    }

    public PassTestEndingDialog setRightBg(int res){
        this.bgRight= res;
        return this;
    }

    public PassTestEndingDialog setLeftButtonText(String leftButtonString){
        this.leftButtonString= leftButtonString;
        return this;
    }

    public PassTestEndingDialog setRightButtonText(String rightButtonString){
        this.rightButtonString= rightButtonString;
        return this;
    }

    /********End**********/

    public interface OnBtnClickListener{
        void onLeftClick(PassTestEndingDialog dialog);
        void onRightClick(PassTestEndingDialog dialog);
    }
}
