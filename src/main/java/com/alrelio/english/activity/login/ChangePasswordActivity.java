/*
 * Lets the user change a password by typing the old one and the new one twice. Each field's
 * watcher stores the text, updates one validity flag and recolors the finish button. The button
 * works whenever it is tapped: it either sends MD5 hashes of both passwords to ProfileModel with
 * the phone number from the intent, or shows why the input is rejected. The server's string result
 * code decides the toast, and only success closes the screen.
 */
package com.alrelio.english.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.databinding.ActivityChangePasswordBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.Toast;

import java.util.regex.Pattern;

/**
 * Activity - 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {
    private Button finishBtn = null;//完成按钮

    private boolean oldPwdStatus = false;//原密码输入框（密码格式）校验结果：true——合法，false——无效
    private boolean newPwdStatus = false;//修改后的新密码输入框（密码格式）校验结果：true——合法，false——无效

    /**
     * Holds the reason the new password was last rejected; it is shown only when the old password
     * is valid but the new one is not.
     */
    private String pwdToast = "";
    private String oldPassword = null;
    private String newPassword = null;
    private String newVerifyPassword = null;
    private String phone = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The phone number comes from the launching intent and is passed as-is to modifyPassword;
        // it is null if the extra is missing.
        phone = getIntent().getStringExtra("phone");
        finishBtn = getBinding().changePasswordFinishBtn;

        getBinding().oldPasswordEt.addTextChangedListener(new TextWatcher() {//文本框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //密码文本框有变化，调用密码格式校验方法并存储校验结果，并更新完成按钮颜色消息
                oldPassword = s.toString();

                // The old field affects only oldPwdStatus, so editing it never changes the
                // new-password message.
                editTextOldPwdCheck(oldPassword);

                pwdCheck();
            }
        });

        getBinding().newPasswordEt.addTextChangedListener(new TextWatcher() {//文本框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //密码文本框有变化，调用密码格式校验方法并存储校验结果，并更新完成按钮颜色消息
                 newPassword = s.toString();

                // Both new fields run the same check with both values, so fixing either field can
                // clear a mismatch. Until the confirm field has been typed in, newVerifyPassword
                // is null and the check always reports a mismatch.
                editTextNewPwdCheck(newPassword, newVerifyPassword);

                pwdCheck();
            }
        });

        getBinding().newVerifyPasswordEt.addTextChangedListener(new TextWatcher() {//文本框监听
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //密码文本框有变化，调用密码格式校验方法并存储校验结果，并更新完成按钮颜色消息
                newVerifyPassword = s.toString();

                // Example: new "abcd1234" and confirm "abcd123" gives a mismatch; typing the last
                // "4" here then makes newPwdStatus true.
                editTextNewPwdCheck(newPassword, newVerifyPassword);

                pwdCheck();
            }
        });

        // The button stays clickable while gray, so a tap on invalid input lands in the else
        // branch below.
        finishBtn.setOnClickListener(v -> {
                    KeybordUtil.closeKeybord(ChangePasswordActivity.this);//收起键盘
                    if (oldPwdStatus && newPwdStatus) {//如果两个输入框都合法，修改密码，提示完成
                        // Only MD5 hashes of the passwords are sent; the first argument, 0, and
                        // the null are passed through to ProfileModel unchanged.
                        ProfileModel.getInstance().modifyPassword(0, phone, MD5Utils.getMd5(oldPassword), MD5Utils.getMd5(newPassword), null, new ProfileModel.onModifyPasswordListener() {
                            @Override
                            public void onCompleted(String info) {
                                // Only these four codes are handled; any other result shows no
                                // toast and leaves the screen open.
                                switch (info) {
                                    case "0":
                                        Toast.showToastCustomize(ChangePasswordActivity.this.getApplicationContext(), "修改成功");
                                        ChangePasswordActivity.this.finish();
                                        break;
                                    case "1":
                                        Toast.showToastCustomize(ChangePasswordActivity.this.getApplicationContext(), "操作失败，数据异常");
                                        break;
                                    case "40000":
                                        Toast.showToastCustomize(ChangePasswordActivity.this.getApplicationContext(), "没有注册过该手机号码");
                                        break;
                                    case "42000":
                                        Toast.showToastCustomize(ChangePasswordActivity.this.getApplicationContext(), "原登录密码错误");
                                        break;
                                }
                            }
                        });

                    } else {
                        // The old password is reported first, so pwdToast is shown only once the
                        // old one is valid.
                        if (!oldPwdStatus) {
                            Toast.showToastCustomize(getApplicationContext(), "请输入正确格式的原密码");
                        } else {
                            Toast.showToastCustomize(getApplicationContext(), pwdToast);
                        }
                    }
                }
        );

        getBinding().changePasswordPreviousIv.setOnClickListener(new View.OnClickListener() {//返回上一页
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 检查旧密码格式返回检测结果，true——合法；false——无效
     */
    private boolean editTextOldPwdCheck(String password) {

        // Valid means 8 to 16 characters from ASCII letters, digits and the listed punctuation;
        // spaces and other characters fail. The new password uses the same pattern.
        if (!Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password)) {
            oldPwdStatus = false;
        } else {
            oldPwdStatus = true;
        }

        return oldPwdStatus;
    }

    /**
     * 检查新密码格式及两次输入是否一致，返回检测结果，true——合法；false——无效
     */
    private boolean editTextNewPwdCheck(String password, String newVerifyPassword) {

        // Valid only if the format matches and the new password, trimmed, equals the confirm text
        // exactly.
        if (password != null && Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password) && password.trim().equals(newVerifyPassword)) {
            newPwdStatus = true;
        } else if (password != null && Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password) && (!password.trim().equals(newVerifyPassword))) {
            newPwdStatus = false;
            pwdToast = "两次新密码输入不一致";
        } else {
            newPwdStatus = false;
            pwdToast = "新密码格式不正确,\n请输入大于8位的字母和数字";
        }

        return newPwdStatus;
    }

    /**
     * 密码格式两次检测的综合结果，改变完成按钮颜色:<br>
     * true——改为可用颜色<br>
     * false——改为不可用颜色
     */
    private void pwdCheck() {
        // Only the background changes; whether the click goes through is decided in the listener
        // by the same two flags.
        if (oldPwdStatus && newPwdStatus) {
            finishBtn.setBackgroundResource(R.drawable.profile_btn_bg_theme);
        } else {
            finishBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray);
        }
    }
}
