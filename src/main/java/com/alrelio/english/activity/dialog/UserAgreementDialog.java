/*
 * Shows the user agreement and privacy policy prompt. onCreate sets a transparent window
 * background and the layout, then initView turns two character ranges of the title into tappable
 * links and initEvent wires the two buttons. Agreeing stores consent in AppStateManager, posts
 * AgreementEvent and dismisses; declining shows a toast, posts ChangeBarEvent(0, false) and
 * dismisses, leaving subscribers of those events to react.
 */
package com.alrelio.english.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.handler.AgreementEvent;
import com.alrelio.english.handler.ChangeBarEvent;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.Toast;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户协议与隐私政策确认弹窗
 */
public class UserAgreementDialog extends AlertDialog {

    private Context context;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;

    public UserAgreementDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default dialog window background so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.layout_user_agreement);
        // Outside taps do not dismiss it; the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);

        // Spans index into the title text from the layout: offsets 13–20 and 21–27 must match
        // where the link phrases sit, and setSpan throws if an end passes the text length.
        SpannableString spannableString = new SpannableString(tvTitle.getText());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置部分文字颜色
                ds.setColor(Color.parseColor("#3BA2F5"));
                //取消下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // URL comes from the "privacy_url" online parameter, with the built-in default
                // when it is absent.
                JumpToOtherAppUtils.toPrivatePage(
                        getContext(), OnlineParamUtil.getString("privacy_url", "http://app-docs.example/privacy.html"));
            }
        }, 13, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Second link, styled the same, opens the URL from "agreement_url".
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置部分文字颜色
                ds.setColor(Color.parseColor("#3BA2F5"));
                //取消下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(
                        getContext(), OnlineParamUtil.getString("agreement_url", "http://app-docs.example/agreement.html"));
            }
        }, 21, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvTitle.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but taps on them are never delivered.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initEvent() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.show(getContext(), "因页面需传输数据，不同意协议将无法打开，敬请原谅");
                // Declining writes nothing to AppStateManager; ChangeBarEvent(0, false) is the
                // only signal sent.
                EventBus.getDefault().post(new ChangeBarEvent(0, false));
                UserAgreementDialog.this.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before AgreementEvent is posted, so subscribers reading
                // AppStateManager on receipt already see them.
                AppStateManager.getInstance().setIsAgreeAgreement(true);
                AppStateManager.getInstance().setLoadVipHtml(true);
                EventBus.getDefault().post(new AgreementEvent());
                UserAgreementDialog.this.dismiss();
            }
        });

    }
}
