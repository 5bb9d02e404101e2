/*
 * Lets the user turn off teenager mode by re-entering the account password. The confirm button
 * looks selected once the field holds at least 8 characters. Tapping it checks the trimmed length
 * again, hashes the password with MD5 and sends it, with the phone number stored in
 * AppStateManager, to ProfileModel's login call. A result code of "0" clears the teenager-mode
 * flag and closes the screen; any other code shows a wrong-password toast and leaves the screen
 * open.
 */
package com.alrelio.english.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityTeenagerModelCloseBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.Toast;

public class TeenagerModelCloseActivity  extends BaseActivity<ActivityTeenagerModelCloseBinding> {
    private ProfileModel profileModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_model_close;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        profileModel = new ProfileModel();
        // Selection only changes how the button looks; the button stays clickable, which is why
        // the click handler repeats the length check.
        getBinding().btnConfirm.setSelected(false);
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // This counts the raw text, spaces included, so eight spaces select the button,
                // but the click handler trims them to an empty string and shows the too-short
                // toast.
                if (s.length()>=8){
                    getBinding().btnConfirm.setSelected(true);
                }else{
                    getBinding().btnConfirm.setSelected(false);
                }
            }
        });
        getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password=getBinding().etPassword.getText().toString().trim();
                if(password.length()<8){
                    Toast.showToastCustomize(TeenagerModelCloseActivity.this,"请输入至少8位密码");
                    return;
                }
                String phone= AppStateManager.getInstance().getPhone();
                KeybordUtil.closeKeybord(TeenagerModelCloseActivity.this);
                // The callback receives a string result code, compared below; the hashed password
                // is sent, never the plain text.
                ProfileModel.getInstance().login(phone,0, MD5Utils.getMd5(password),null,(resultCode)->{
                    // Comparing from the literal side means a null result code falls into the
                    // wrong-password branch instead of throwing.
                    if("0".equals(resultCode)){
                        KeybordUtil.closeKeybord(TeenagerModelCloseActivity.this);
                        Toast.showToastCustomize(TeenagerModelCloseActivity.this,"青少年模式已关闭");
                        AppStateManager.getInstance().setTeenagerModel(false);
                        finish();
                    }else{
                        KeybordUtil.closeKeybord(TeenagerModelCloseActivity.this);
                        Toast.showToastCustomize(TeenagerModelCloseActivity.this,"密码错误，请重新输入");
                    }
                });

            }
        });
    }
}
