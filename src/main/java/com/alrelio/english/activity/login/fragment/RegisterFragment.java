/*
 * Collects and checks a password for a new account whose phone number arrives through newInstance,
 * then registers and logs in straight away. Two text watchers re-run editTextPwdCheck on every
 * edit. The check tints the submit button and stores its outcome in pwdStatus and pwdToast, and
 * the click handler reads that stored state instead of checking again. A successful register
 * result calls login. On success, login opens the main screen, may open the identity screen
 * depending on the logged-in user's status, and posts login events on the EventBus.
 */
package com.alrelio.english.activity.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.databinding.FragmentRegisterBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.ActivityUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> {

    /**
     * Kept from onAttach so the asynchronous register and login callbacks can show toasts with it.
     */
    private Context context;
    private String phone = null;
    private String password = null;
    private String passwordAgain = null;
    /**
     * Result of the last editTextPwdCheck run; false until both fields have been edited into a
     * valid, matching pair.
     */
    private boolean pwdStatus = false;
    /**
     * Message shown on submit when pwdStatus is false; editTextPwdCheck overwrites it with the
     * latest failure reason and leaves it unchanged on success.
     */
    private String pwdToast = "请设置登录密码";
    private Button regPwdNextBtn = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Stores the phone in the fragment arguments under the same "phone" key that initView reads
     * back.
     */
    public static RegisterFragment newInstance(String phone) {
        RegisterFragment registerFragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phone = getArguments().getString("phone");
        regPwdNextBtn = getBinding().fakerRegisterBtn;
        getBinding().fakerRegisterPhoneTv.setText("正在创建新账号" + phone);
        getBinding().fakerRegisterPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher updates only its own field and then checks the pair, because a
                // change in either box can make the pair valid or invalid.
                password = s.toString();
                if (editTextPwdCheck(password, passwordAgain)) {
                    regPwdNextBtn.setBackgroundResource(R.drawable.profile_btn_bg_theme);
                } else {
                    regPwdNextBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray);
                }
            }
        });
        getBinding().fakerRegisterPwdEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the first watcher but for the confirmation box, so the button tint
                // always reflects whichever field changed last.
                passwordAgain = s.toString();
                if (editTextPwdCheck(password, passwordAgain)) {
                    regPwdNextBtn.setBackgroundResource(R.drawable.profile_btn_bg_theme);
                } else {
                    regPwdNextBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray);
                }
            }
        });
        regPwdNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed on every tap, whether or not the request is sent.
                KeybordUtil.closeKeybord(getActivity());
                if (pwdStatus) {
                    // Only the MD5 digest of the password is sent, and login sends the same digest
                    // again, so both calls depend on the same stored password string.
                    ProfileModel.getInstance().register(phone, MD5Utils.getMd5(password), 0, null, code -> {
                        // "0" shows success and starts the automatic login, "1" and "41001" show
                        // their own messages, and any other code only records the failure event
                        // with no toast.
                        switch (code) {
                            case "0":
                                Toast.showToastCustomize(context, "注册成功");
                                EventUtils.onEvent(getContext(), "signup_succeed_count", "1.利用手机号注册成功的次数");
                                login();
                                break;
                            case "1":
                                Toast.showToastCustomize(context, "操作失败，数据异常");
                                EventUtils.onEvent(context, "signup_failed_count");
                                break;
                            case "41001":
                                Toast.showToastCustomize(context, "该手机号码已经注册过了");
                                EventUtils.onEvent(context, "signup_failed_count");
                                break;
                            default:
                                EventUtils.onEvent(context, "signup_failed_count");
                                break;
                        }
                    });
                } else {
                    Toast.showToastCustomize(context, pwdToast);
                }

            }
        });
    }

    private void login() {
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, code -> {
            switch (code) {
                case "0":
                    // The main screen is started only if it is not already running. getActivity is
                    // checked because this callback can arrive after the fragment has been
                    // detached.
                    if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    }
                    AppStateManager.getInstance().setUserPhone(phone);
                    // A login user status of 0 opens the identity screen; any other status marks
                    // the user info as already set.
                    if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0) {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), IdentityNewActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        AppStateManager.getInstance().setUserInfo(true);
                    }
                    /*
                     * 登录成功，发送订阅信息
                     * */
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    EventBus.getDefault().post(new AccountMessage(0, null));
                    break;
                // "40002" shares the default branch, so every non-zero code shows the same
                // manual-login message.
                case "40002":
                default:
                    Toast.showToastCustomize(context, "自动登录失败，请手动登录");
                    break;
            }
        });
    }

    /**
     * s is the password and s1 the confirmation. Both must be non-blank, s must be 8 to 16
     * characters of letters, digits and the listed punctuation, and trimmed s must equal s1.
     * Example: "abc12345" with "abc12345" returns true; "abc1234" has seven characters and gets
     * the format message; "abc12345" with "abc12346" gets the mismatch message.
     */
    private boolean editTextPwdCheck(String s, String s1) {
        if (StringUtils.isBlank(s) || StringUtils.isBlank(s1)) {
            pwdStatus = false;
            pwdToast = "密码格式不正确,\n请输入大于8位的字母和数字";
        } else {
            if (Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", s) && s.trim().equals(s1)) {
                pwdStatus = true;
            } else if (Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", s) && !s.trim().equals(s1)) {
                pwdStatus = false;
                pwdToast = "两次密码输入不一致";
            } else {
                pwdStatus = false;
                pwdToast = "密码格式不正确,\n请输入大于8位的字母和数字";
            }
        }
        return pwdStatus;
    }
}
