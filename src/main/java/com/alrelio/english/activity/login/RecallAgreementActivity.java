/*
 * Shows the screen for withdrawing consent to the app's agreement and signing out. initView styles
 * two text lines with spans, two of which open the privacy page while one only bolds text. It also
 * wires a check mark that both the icon and the reading line toggle. The recall button acts only
 * while isCheck is true: it clears the agreement and VIP page flags, switches the stored user,
 * signs out, posts a LogLoginOut event and finishes 300 ms later. Otherwise it shows a toast
 * asking for agreement first.
 */
package com.alrelio.english.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.databinding.ActivityRecallAgreementBinding;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.Toast;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 召回协议
 */
public class RecallAgreementActivity extends BaseActivity<ActivityRecallAgreementBinding> {
    /**
     * Both toggle handlers flip this flag and set the selected state of ivCheck and
     * tvRecallAgreement to match.
     */
    private boolean isCheck = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recall_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isCheck = false;
        getBinding().ivCheck.setSelected(false);
        // The privacy page address comes from the online parameter "privacy_url", with a built-in
        // default when that parameter is not set.
        String mPrivacyUrl = OnlineParamUtil.getString("privacy_url", "http://app.example/privacy.html");

        SpannableString spannedFirst = new SpannableString(getBinding().tvFirstLine.getText());
        // Offsets 33 to 39 index into the layout text of tvFirstLine and must change with that
        // text; setSpan throws IndexOutOfBoundsException if the text is shorter than the end
        // offset.
        spannedFirst.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3BA2F5"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(getApplication(), mPrivacyUrl);
            }
        }, 33, 39, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvFirstLine.setText(spannedFirst);
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the text is styled
        // but clicks do nothing.
        getBinding().tvFirstLine.setMovementMethod(LinkMovementMethod.getInstance());

        //可点击跳转
        SpannableString spannedSecond = new SpannableString(getBinding().tvSecondLine.getText());

        // Offsets 9 to 15 of the second line's layout text open the same privacy page as the first
        // line.
        spannedSecond.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3BA2F5"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(getApplication(), mPrivacyUrl);
            }
        }, 9, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置文本中该部分可点击跳转

        // A ClickableSpan with an empty onClick is used here only for its updateDrawState, which
        // draws offsets 29 to 86 in dark bold without an underline.
        spannedSecond.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#404040"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        }, 29, 86, Spanned.SPAN_INCLUSIVE_INCLUSIVE); // 设置文本中该部分加粗
        getBinding().tvSecondLine.setText(spannedSecond);
        getBinding().tvSecondLine.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().closeIv.setOnClickListener(v -> {
            finish();
        });
        // The icon and the reading line flip the same flag, so either view checks or unchecks the
        // agreement.
        getBinding().ivCheck.setOnClickListener(v -> {
            isCheck = !isCheck;
            if (isCheck) {
                getBinding().tvRecallAgreement.setSelected(true);
                getBinding().ivCheck.setSelected(true);
            } else {
                getBinding().tvRecallAgreement.setSelected(false);
                getBinding().ivCheck.setSelected(false);
            }
        });
        getBinding().tvReadLine.setOnClickListener(v->{
            isCheck = !isCheck;
            if (isCheck) {
                getBinding().tvRecallAgreement.setSelected(true);
                getBinding().ivCheck.setSelected(true);
            } else {
                getBinding().tvRecallAgreement.setSelected(false);
                getBinding().ivCheck.setSelected(false);
            }
        });
        getBinding().tvRecallAgreement.setOnClickListener(v -> {
            if (isCheck) {
                //撤回同意并退出登录
                AppStateManager.getInstance().setIsAgreeAgreement(false);
                AppStateManager.getInstance().setLoadVipHtml(false);
                SpUtil.getInstance(this).changeUser();
                AppStateManager.getInstance().setSignout();
                LogLoginOut logLoginOut = new LogLoginOut(false, true);
                EventBus.getDefault().post(logLoginOut);
                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, so finish runs there after 300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        finish();

                    }
                }, 300);

            } else {
                // Without the check mark, the recall does nothing beyond this prompt.
                Toast.show(this,"请先同意条款内容");
            }
        });
    }
}
