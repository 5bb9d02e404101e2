/*
 * Loads the logged-in user's current name into the field, then lets a character filter and a text
 * watcher keep the field and the nickname field in step. The complete button's selected look
 * follows checkNickname after every edit. Completing checks the name again, needs a logged-in
 * user, and sends the copied name with the user id. On success it hands the changed user back to
 * AppStateManager and returns RESULT_OK.
 */
package com.alrelio.english.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivitySetnicknameBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity - 修改昵称 (account screen, started for a result). The name goes to the server with
 * editNickName; on code 0 the local user keeps it too. A Chinese character counts as two, and
 * the total may not exceed 14.
 */
public class SetNicknameActivity extends BaseActivity<ActivitySetnicknameBinding> {
    private String nickname = "";

    /**
     * Rejects the whole inserted chunk when any of its characters is outside ASCII letters,
     * digits, underscore and the range U+4E00–U+9FA5. Typing or pasting "ab c" inserts nothing
     * because of the space, while "ab_c" goes in unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // Returning null tells the EditText to keep the input as typed; the empty string below
            // drops all of it.
            if (!matcher.find()) {
                return null;
            }
            return "";
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setnickname;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        // The name is set before the watcher is added, so afterTextChanged does not fire for it
        // and nickname has to be copied by hand; this first copy is not trimmed.
        if (user != null && user.getNickName() != null) {
            getBinding().etNickname.setText(user.getNickName());
            nickname = user.getNickName();
        }
        // setFilters replaces any filters the field already had, so this is the only one in
        // effect.
        getBinding().etNickname.setFilters(new InputFilter[]{inputFilter});
        // Selected only changes the button's look; clicks still arrive when it is not selected,
        // which is why the click handler checks again.
        getBinding().btComplete.setSelected(checkNickname(nickname));
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before it is checked or sent, so a field of only spaces gives an empty
                // name and fails.
                nickname = s.toString().trim();
                getBinding().btComplete.setSelected(checkNickname(nickname));
            }
        });
        getBinding().btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(SetNicknameActivity.this);
                if (!checkNickname(nickname)) {
                    Toast.showToastCustomize(SetNicknameActivity.this, "昵称须为1-7个中文或1-14个英文字母或数字");
                    return;
                }
                final LocalUser loginUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                if (loginUser == null) {
                    Toast.showToastCustomize(SetNicknameActivity.this, "请先登录");
                    return;
                }
                // Copied into a final local, so the reply stores the name that was actually sent
                // even if the field changes while the request is out.
                final String name = nickname;
                ProfileModel.getInstance().editNickName(loginUser.getUserId(), name, code -> {
                    if ("0".equals(code)) {
                        loginUser.setNickName(name);
                        // The login flag is read back and passed unchanged; only the user object
                        // carries the new name.
                        AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), loginUser);
                        Toast.showToastCustomize(SetNicknameActivity.this, "昵称修改成功");
                        // The result is set before finish so the starting screen receives
                        // RESULT_OK; on the other codes the screen stays open for another try.
                        setResult(RESULT_OK);
                        finish();
                    } else if ("41004".equals(code)) {
                        Toast.showToastCustomize(SetNicknameActivity.this, "昵称重复，请重新填写昵称");
                    } else {
                        Toast.showToastCustomize(SetNicknameActivity.this, "修改失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * A Chinese character counts as two units; 1 to 14 units pass.
     */
    private boolean checkNickname(String name) {
        if (name == null || name.length() == 0) {
            return false;
        }
        // Counts units rather than characters: "学习abc" gives 2 + 2 + 3 = 7 and passes. Seven
        // Chinese characters give exactly 14 and pass, while eight give 16 and fail.
        int length = 0;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length <= 14;
    }
}
