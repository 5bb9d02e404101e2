/*
 * Takes a new password twice for the phone number passed in by the starting screen, which is shown
 * through PhoneUtils.getEncryptionPhoneNumber. Each edit stores its field into password or
 * passwordAgain and runs check again, so the complete button looks selected only while both fields
 * match and fit the pattern. Completing runs check once more and shows its message if there is
 * one. Otherwise it sends the MD5 digest with confirmAccount, and the reply code decides whether
 * the screen closes.
 */
package com.alrelio.english.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.databinding.ActivitySetPasswordBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.PhoneUtils;
import com.alrelio.english.utils.Toast;

import java.util.regex.Pattern;

/**
 * Activity - 设置密码, for an account that has none yet (extra "phone"). The new password is
 * sent as MD5 with confirmAccount: 0 = set, 3 = the account already has a password.
 */
public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {
    /**
     * The whole string must be 8 to 16 characters, each an ASCII letter, a digit or one of , . ! @
     * # $ % ^ & * ( ) _ + = -. "abc12345" passes, "abc 1234" fails on the space, and "abc1234"
     * fails on length.
     */
    private static final String PASSWORD_PATTERN = "^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$";
    private String phone;
    /**
     * Both start empty, so check fails and the button stays unselected until both fields are
     * filled.
     */
    private String password = "";
    private String passwordAgain = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        getBinding().tvPhone.setText(PhoneUtils.getEncryptionPhoneNumber(phone));
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                // A change to either field runs the full check again, so editing the first field
                // after the second still updates the button.
                getBinding().btComplete.setSelected(check() == null);
            }
        });
        getBinding().etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordAgain = s.toString();
                getBinding().btComplete.setSelected(check() == null);
            }
        });
        getBinding().btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(SetPasswordActivity.this);
                String error = check();
                if (error != null) {
                    Toast.showToastCustomize(SetPasswordActivity.this, error);
                    return;
                }
                // Only the MD5 digest of the password is passed on, not the typed text.
                ProfileModel.getInstance().confirmAccount(phone, MD5Utils.getMd5(password), code -> {
                    switch (code) {
                        case 0:
                            Toast.showToastCustomize(SetPasswordActivity.this, "密码设置成功");
                            finish();
                            break;
                        // Code 3 also closes the screen, since there is nothing left to set.
                        case 3:
                            Toast.showToastCustomize(SetPasswordActivity.this, "该账号已设置过密码");
                            finish();
                            break;
                        // Any other code keeps the screen and the typed passwords so the user can
                        // try again.
                        default:
                            Toast.showToastCustomize(SetPasswordActivity.this, "服务器异常，请联系客服");
                            break;
                    }
                });
            }
        });
    }

    /**
     * @return null when both fields hold the same valid password, else the message to show
     */
    private String check() {
        // The pattern is tested on the first field only, and before the comparison, so the
        // mismatch message appears only once that password is itself valid.
        if (!Pattern.matches(PASSWORD_PATTERN, password)) {
            return "请输入8-16位字母、数字或符号的密码";
        }
        if (!password.equals(passwordAgain)) {
            return "两次输入的密码不一致";
        }
        return null;
    }
}
