/*
 * Shows the agreement text with its two bracketed titles turned into blue links without underline.
 * Each link opens a page whose address comes from an online parameter, with a built-in fallback.
 * Agreeing posts an AgreementMessage on the default EventBus before dismissing, so a subscriber
 * must be registered at that moment to receive it. Disagreeing only dismisses.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.bean.AgreementMessage;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：协议确认弹窗, shown when login is tapped before the agreement box is ticked. "同意"
 * posts an AgreementMessage (the account page ticks the box and goes on) and closes; "不同意"
 * only closes.
 */
public class AgreementDialog extends AlertDialog {
    /**
     * Kept so a span's click handler can open the linked page.
     */
    private Context context;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape be the visible dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_agreement);
        TextView tvContent = findViewById(R.id.dialog_agreement_tv_content);
        TextView tvDisagree = findViewById(R.id.dialog_agreement_tv_disagree);
        TextView tvAgree = findViewById(R.id.dialog_agreement_tv_agree);
        // Both addresses are read each time the dialog is created, so a changed online parameter
        // applies to the next showing.
        final String serverUrl = OnlineParamUtil.getString("agreement_url", "http://app.example/agreement.html");
        final String privacyUrl = OnlineParamUtil.getString("privacy_url", "http://app.example/privacy.html");
        // The text to link is whatever the layout puts in the content view; the spans go on a copy
        // of it, which then replaces the text.
        String content = tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        setLink(spannableString, content, "《用户协议》", serverUrl);
        setLink(spannableString, content, "《隐私政策》", privacyUrl);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod the clickable spans are drawn, but taps on them never reach
        // onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AgreementMessage());
                dismiss();
            }
        });
    }

    /**
     * Links only the first occurrence of word; if the text lacks it, nothing is linked and no
     * error is raised. For content "请阅读《用户协议》", start is 3 and the span covers indices 3 up to 9.
     */
    private void setLink(SpannableString spannableString, String content, String word, final String url) {
        int start = content.indexOf(word);
        if (start < 0) {
            return;
        }
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Sets the link colour and removes the underline that ClickableSpan's default
                // drawing adds.
                ds.setColor(Color.parseColor("#4F94FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(context, url);
            }
        }, start, start + word.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
