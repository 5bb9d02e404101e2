package com.alrelio.english.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.TeenagerModelDialog;
import com.alrelio.english.adapter.PermissionAdapter;
import com.alrelio.english.bean.PermissionEntity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run screen, opened by LauncherActivity as long as the age choice (show_auth) has not been
 * made: the user agreement and privacy policy, and the permissions the app asks for and why.
 * Agreeing stores the agreement and shows the age choice (TeenagerModelDialog), which may lead to
 * login from here (ProfileModel then closes this screen); afterwards the app goes on to the splash
 * screen. Not agreeing closes the app.
 */
public class PermissionSpecificationActivity extends AppCompatActivity {

    private TeenagerModelDialog teenagerModelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_specification);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);

        RecyclerView rvPermission = findViewById(R.id.rv_permission);
        rvPermission.setLayoutManager(new LinearLayoutManager(this));
        rvPermission.setAdapter(new PermissionAdapter(getPermissionList(), this));

        initAgreementText((TextView) findViewById(R.id.tv_agreement));

        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.show(PermissionSpecificationActivity.this, "需要同意用户协议和隐私政策才能使用本应用");
                finish();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStateManager.getInstance().setIsAgreeAgreement(true);
                showAgeChoice();
            }
        });
        if (AppStateManager.getInstance().isAgreeAgreement()) {
            showAgeChoice();
        }
    }

    private List<PermissionEntity> getPermissionList() {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity("存储权限", "缓存词书、音频、视频和资料，保存学习记录"));
        list.add(new PermissionEntity("设备信息", "识别设备，保障账号安全和学习记录同步"));
        list.add(new PermissionEntity("位置信息", "显示你所在省份的学校试卷"));
        list.add(new PermissionEntity("相机权限", "拍照上传头像"));
        return list;
    }

    private void initAgreementText(TextView tvAgreement) {
        String text = getString(R.string.permission_agreement_text);
        SpannableString spannableString = new SpannableString(text);
        setLink(spannableString, text, "《用户协议》", "agreement_url", "http://studyapp.example/agreement.html");
        setLink(spannableString, text, "《隐私政策》", "privacy_url", "http://studyapp.example/privacy.html");
        tvAgreement.setText(spannableString);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setLink(SpannableString spannableString, String text, String word, final String key, final String defaultUrl) {
        int start = text.indexOf(word);
        if (start < 0) {
            return;
        }
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3BA2F5"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                JumpToOtherAppUtils.toPrivatePage(PermissionSpecificationActivity.this, OnlineParamUtil.getString(key, defaultUrl));
            }
        }, start, start + word.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * The age choice sets show_auth (14 or over, or a parent's consent); under the new teenager
     * switch a user under 14 is asked for a parent's consent first, which closes this screen or
     * the app. Otherwise the app goes on to the splash screen once the dialog is closed.
     */
    private void showAgeChoice() {
        if (teenagerModelDialog == null) {
            teenagerModelDialog = new TeenagerModelDialog(this);
            teenagerModelDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isFinishing()) {
                        return;
                    }
                    if (AppStateManager.getInstance().showAuth()
                            || !OnlineParamSwitchUtils.isNewTeenagerSwitch(PermissionSpecificationActivity.this)) {
                        startActivity(new Intent(PermissionSpecificationActivity.this, WelcomeActivity.class));
                        finish();
                    }
                }
            });
        }
        teenagerModelDialog.showDialog();
    }
}
