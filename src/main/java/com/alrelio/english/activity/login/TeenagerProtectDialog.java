/*
 * A parental-consent dialog for users under 14 that cannot be closed with back or by tapping
 * outside. The content text from the layout gets a clickable range that opens the children's
 * privacy page. The left button ends the process. The right button logs an event, sets showAuth,
 * starts login through ProfileModel, records parental agreement and dismisses the dialog.
 */
package com.alrelio.english.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

public class TeenagerProtectDialog extends AlertDialog {

    TextView tv_content;
    TextView tv_left;
    TextView tv_right;
    Activity activity;

    public TeenagerProtectDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.layout_dialog_teenager_protect);

        initView();
        initEvent();
        // This, together with the back-key override below, leaves the two buttons as the only way
        // out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the back key-up stops the default dialog handling, which would otherwise
        // cancel the dialog.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            return  true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initView() {
        tv_content=findViewById(R.id.tv_content);
        tv_left=findViewById(R.id.tv_left);
        tv_right=findViewById(R.id.tv_right);
        // The span is built over whatever text the layout put in tv_content, so the link position
        // depends on that string resource.
        SpannableString spannableString=new SpannableString(tv_content.getText());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(Color.parseColor("#3BA2F5"));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The child-privacy URL is read from online parameters each time the link is
                // tapped, falling back to the built-in address.
                JumpToOtherAppUtils.toPrivatePage(getContext(),OnlineParamUtil.getString("paper_child_url",
                        "http://studyapp.example/privacy_child.html"));
            }
        };

        // The link runs from character 38 to the end of the text. The layout text must be at least
        // 38 characters long, or setSpan rejects the range.
        spannableString.setSpan(clickableSpan,38,tv_content.getText().toString().length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initEvent() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process with status 0, not just this dialog.
                System.exit(0);
                dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(activity, "new_teenager_popup_counts", "点击家长同意的次数");
                // Setting showAuth to true keeps TeenagerModelDialog from opening this dialog
                // again on a later under-14 choice.
                AppStateManager.getInstance().setShowAuth(true);
                ProfileModel.getInstance().newTeenagerToLogin(activity);
                AppStateManager.getInstance().setIsShowParentAgree();

                dismiss();
            }
        });
    }
}
