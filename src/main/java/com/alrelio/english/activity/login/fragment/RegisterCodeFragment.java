/*
 * Drives the phone-registration screen: it shows the masked phone number, then either asks for an
 * SMS code before a password or goes straight to password entry, depending on the online switch
 * registerCodeSwitch. In code mode initView requests a code through ProfileModel, a TimeCount
 * countdown blocks repeat requests, and a completed code is checked with the server before the
 * password view appears. The complete button validates the password, registers with its MD5 hash
 * and, on success, logs in with the same hash and opens the next activity. Status flags and toast
 * texts set by the check helpers are shared state that the click handlers read.
 */
package com.alrelio.english.activity.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BaseFragment;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.ActivityUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.PhoneUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.VerificationCodeView;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @desk 验证码和免密设置
 */
public class RegisterCodeFragment extends BaseFragment {

    /**
     * Filled from the "phone" argument in initData and sent unchanged to getCode, checkCode,
     * register and login.
     */
    private String phone = null;
    /**
     * Plain text kept in step with the password field by the text watcher; only its MD5 hash is
     * passed to register and login.
     */
    private String password = null;
    /**
     * Fixed once in initView from the online switch; selects which register call the complete
     * button makes.
     */
    boolean isCodeRegister = false;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView registerCodeCodeEt;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.bt_complete)
    TextView bt_complete;
    @BindView(R.id.tv_count_time)
    TextView tv_count_time;
    @BindView(R.id.tv_again_send)
    TextView tvAgainSend;
    @BindView(R.id.group_password)
    Group group_password;
    @BindView(R.id.group_code)
    Group group_code;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_tips_content)
    TextView tv_tips_content;
    private Context context;
    @Override
    protected int getContentLayout() {
        return R.layout.fragment_register_code;
    }

    /**
     * The phone is passed through the arguments Bundle, so it is still available to initData when
     * the fragment is recreated from saved state.
     */
    public static RegisterCodeFragment newInstance(String phone) {
        RegisterCodeFragment registerFragment = new RegisterCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initView() {
        // A blank phone only shows a toast; setup goes on, so later requests would carry the blank
        // value.
        if (StringUtils.isBlank(phone)) {
            Toast.showToastCustomize(context, "数据异常，请返回重新登录");
        }
        tv_phone.setText(PhoneUtils.getEncryptionPhoneNumber(phone));//获取验证码手机号
        group_code.setVisibility(View.VISIBLE);
        group_password.setVisibility(View.GONE);
        // The switch is read once here; toggling it later has no effect on a fragment already
        // shown.
        if (OnlineParamUtil.getSwitch("registerCodeSwitch")) {
            //开启验证码注册
            isCodeRegister = true;
            showCode();
            getCode();
        } else {
            //不开启验证码注册
            isCodeRegister = false;
            showPassword();
        }
    }

    /**
     * Sends a registration code request (type "3", the same type checkCode uses) only when no
     * countdown is running; otherwise it shows the remaining-time text that onTick last wrote.
     */
    private void getCode() {
        if (verificationBtnStatus) {
            ProfileModel.getInstance().getCode("3", phone, new ProfileModel.onGetCodeListener() {
                @Override
                public void onCompleted(String result) {
                    // Result "0" only records an analytics event and "41005" means a code is still
                    // valid; other results are ignored without a message.
                    if ("0".equals(result)) {
                        EventUtils.onEvent(context, "login_verifycode_count");
                    } else if ("41005".equals(result)) {
                        Toast.showToastCustomize(getActivity(), "验证码仍在有效期");
                    }
                }

            });
            // The countdown is 60 seconds, so TimeCount below gets 60 * 1000 = 60000 ms with a
            // 1000 ms tick.
            verificationTime = 60;
            // verificationCount starts at 1 and is only incremented, so this branch runs on each
            // accepted request and swaps the resend link for the countdown label.
            if (verificationCount != 0) {
                timeCount = new TimeCount(verificationTime * 1000, 1000);
                tv_count_time.setVisibility(View.VISIBLE);
                tvAgainSend.setVisibility(View.GONE);
                timeCount.start();
            }
            verificationCount++;
        } else {
            Toast.showToastCustomize(context, verificationBtnToast);
        }
    }

    @Override
    protected void initData() {
        // getArguments() is only non-null when the fragment was built through newInstance or
        // otherwise given arguments.
        phone = getArguments().getString("phone");
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Code step: code entry visible, password entry hidden, with a tip that setting a password
     * avoids waiting for codes next time.
     */
    private void showCode() {
        group_code.setVisibility(View.VISIBLE);
        group_password.setVisibility(View.GONE);
        tv_tips.setVisibility(View.VISIBLE);
        tv_tips_content.setText(" 设置密码后，下次登录无需等待验证码");
    }

    /**
     * Password step: hides the code group and both countdown and resend labels, and shows the
     * password rule tip.
     */
    private void showPassword() {
        group_code.setVisibility(View.GONE);
        group_password.setVisibility(View.VISIBLE);
        tv_count_time.setVisibility(View.GONE);
        tvAgainSend.setVisibility(View.GONE);
        tv_tips.setVisibility(View.GONE);
        tv_tips_content.setText("密码须为不少于8位（数字、字母或数字字母组合）");
    }


    @Override
    protected void initEvent() {
        // While the countdown label is showing, tapping it only explains that the user must wait.
        tv_count_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.show(mActivity, "需等倒计时结束可再次发送");
            }
        });
        tvAgainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        // Closing hands the phone back to whoever listens for AccountMessage on the default
        // EventBus instead of finishing anything here.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AccountMessage(6, phone));
            }
        });
        bt_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is re-checked on every tap so pwdStatus and pwdToast reflect the
                // current field text, not only the last text change.
                KeybordUtil.closeKeybord(getActivity());
                editTextPwdCheck(et_password.getText().toString());
                if (isCodeRegister) {
                    // verificationStatus is only true after the server accepted a code in
                    // verificationCodeComplete, so the user must pass the code step first.
                    if (verificationStatus && pwdStatus) {
                        // Registration type 1 sends the accepted code along with the hashed
                        // password.
                        ProfileModel.getInstance().register(phone, MD5Utils.getMd5(password), 1, verification, new ProfileModel.onRegisterListener() {
                            @Override
                            public void onCompleted(String result) {
                                switch (result) {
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
                                    case "42001":
                                        // A wrong or expired code returns the user to the code
                                        // step with the resend link shown instead of the
                                        // countdown.
                                        showCode();
                                        tv_count_time.setVisibility(View.GONE);
                                        tvAgainSend.setVisibility(View.VISIBLE);
                                        Toast.showToastCustomize(context, "验证码错误，请重新输入");
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        break;
                                    case "43001":
                                        showCode();
                                        tv_count_time.setVisibility(View.GONE);
                                        tvAgainSend.setVisibility(View.VISIBLE);
                                        Toast.showToastCustomize(context, "验证码失效，请重新获取");
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        break;
                                    default:
                                        EventUtils.onEvent(context, "signup_failed_count");
                                        break;
                                }
                            }
                        });
                    } else {
                        // Only one message is shown, and a code problem takes priority over a
                        // password problem.
                        if (!verificationStatus) {
                            Toast.showToastCustomize(context, verificationToast);//输入验证码不对给提示
                        } else if (!pwdStatus) {
                            Toast.showToastCustomize(context, pwdToast);//密码输入错误提示
                        }
                    }

                } else {
                    //不开启验证码注册
                    if (pwdStatus) {
                        // Registration type 0 sends no code; code errors are not expected here, so
                        // only "0", "1" and "41001" get their own handling.
                        ProfileModel.getInstance().register(phone, MD5Utils.getMd5(password), 0, null, new ProfileModel.onRegisterListener() {
                            @Override
                            public void onCompleted(String result) {
                                switch (result) {
                                    case "0":
                                        Toast.show(context, "注册成功");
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
                            }
                        });
                    } else if (!pwdStatus) {
                        Toast.showToastCustomize(context, pwdToast);
                    }
                }
            }
        });

        // Fired by the custom code view once all digits are typed.
        registerCodeCodeEt.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String verificationCode) {
                hideSoftKeyboard(registerCodeCodeEt);
                // The code is verified with the server first; it is only kept for registration
                // after a "0" result.
                ProfileModel.getInstance().checkCode(phone, "3", verificationCode, new ProfileModel.onCheckCodeListener() {
                    @Override
                    public void onCompleted(String result) {
                        switch (result) {
                            case "0":
                                verification = verificationCode;
                                // The 6-digit format check runs only after the server accepted the
                                // code; it sets the flag the complete button depends on.
                                verificationStatus = forgetPwdVerificationCheak(verification);
                                showPassword();
                                tv_count_time.setVisibility(View.GONE);
                                tvAgainSend.setVisibility(View.GONE);
                                break;
                            case "1":
                                Toast.show(mActivity, "发生了错误,请稍后重试");
                                break;
                            case "42001":
                                Toast.show(mActivity, "验证码错误,请重新输入");
                                // Clearing the input lets the user type the code again and fire
                                // completion anew.
                                registerCodeCodeEt.setInputData("");
                                break;
                            case "43001":
                                Toast.show(mActivity, "验证码失效,请重新输入");
                                registerCodeCodeEt.setInputData("");
                                break;
                        }
                    }
                });
            }

            @Override
            public void verificationCodeIncomplete(String result) {
                //目前没有逻辑
            }
        });

        // The hint is cleared while focused and restored only when the field is left empty.
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_password.setHint("");
                } else {
                    String pas = et_password.getText().toString();
                    if (TextUtils.isEmpty(pas)) {
                        et_password.setHint("请设置登录密码（大于6位的字母和数字）");
                    }
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit updates the password field and re-validates it; the complete button's
                // selected state mirrors pwdStatus as a visual cue.
                password = s.toString();
                editTextPwdCheck(password);
                if (pwdStatus) {
                    bt_complete.setSelected(true);
                } else {
                    bt_complete.setSelected(false);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling stops ticks from writing to views after the fragment leaves its activity.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    //验证码 UI逻辑
    private String verificationBtnToast = "";
    /**
     * False while a countdown is running (set by onTick, reset by onFinish); getCode refuses
     * requests while false.
     */
    private boolean verificationBtnStatus = true;
    /**
     * Counts code requests; getCode starts the countdown only when it is non-zero.
     */
    private int verificationCount = 1;
    private int verificationTime = 0;
    /**
     * Created per accepted request; null until the first countdown starts.
     */
    private TimeCount timeCount = null;

    /**
     * verificationStatus, verification and the toast text are written only in the code completion
     * callback and forgetPwdVerificationCheak.
     */
    private String verificationToast = "请输入正确的6位验证码";
    private boolean verificationStatus = false;
    private String verification = null;

    /**
     * Written only by editTextPwdCheck; read by the text watcher and the complete button.
     */
    private boolean pwdStatus = false;
    private String pwdToast = "请设置登录密码";

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick renders whole seconds left, e.g. 59400 ms gives 59 and the label "59s再次发送";
         * with the 60-second timer the minutes branch is not reached because time never exceeds
         * 60.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            verificationBtnStatus = false;
            long time = millisUntilFinished / 1000;
            String toastText = "";
            if (time > 60) {
                toastText = time / 60 + "s";
            } else {
                toastText = time + "s";
            }
            tv_count_time.setText(toastText + "再次发送");
            verificationBtnToast = toastText + "后才能再次获取验证码";
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables getCode and swaps the countdown label for the resend link, but only if
            // the countdown label is still showing, so the password step stays free of both.
            verificationBtnStatus = true;
            if (tv_count_time.getVisibility() == View.VISIBLE) {
                tv_count_time.setVisibility(View.GONE);
                tvAgainSend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs in with the just-registered phone and hashed password; the verification argument is
     * null because the password already authenticates.
     */
    private void login() {
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null,
                new ProfileModel.onLoginListener() {
                    @Override
                    public void onCompleted(String result) {
                        switch (result) {
                            case "0":
                                // MainActivity is started only if it is not already in the task,
                                // so registration does not stack a second copy.
                                if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)) {
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent);
                                }
                                AppStateManager.getInstance().setUserPhone(phone);
                                // A login user status of 0 sends the user to IdentityNewActivity;
                                // any other status marks user info as present.
                                if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0) {
                                    if (getActivity() != null) {
                                        startActivity(new Intent(getActivity(), IdentityNewActivity.class));
                                    }
                                } else {
                                    AppStateManager.getInstance().setUserInfo(true);
                                }
                                //注册成功 登录的 eventBus
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                // These posts tell other screens that login succeeded;
                                // AccountMessage uses type 0 with no phone.
                                EventBus.getDefault().post(new AccountMessage(0, null));
                                break;
                            case "40002":
                            default:
                                Toast.showToastCustomize(context, "自动登录失败，请返回重新登录");
                                break;
                        }
                    }
                });
    }

    //忘记密码验证码验证，验证码长度为6位
    private boolean forgetPwdVerificationCheak(String verificationEditTex) {
        // The whole string must be exactly six digits: "123456" passes, "12345" or "12345a" fails
        // and resets the toast text.
        if (Pattern.matches("^\\d{6}$", verificationEditTex)) {
            return true;
        } else {
            verificationToast = "请输入正确的6位验证码";
            return false;
        }
    }
    private boolean editTextPwdCheck(String password) {
        // Accepts 8 to 16 characters drawn from letters, digits and the listed symbols, e.g.
        // "abc12345" passes while "abc 1234" fails on the space and "abc1234" fails on length.
        String patternUrl = "^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$";//密码规则
        // A blank password fails before the pattern is tried and gets the same format message as a
        // mismatch.
        if (StringUtils.isBlank(password)) {
            pwdStatus = false;
            pwdToast = "密码格式不正确,\n请输入大于8位小于16位的字母和数字";
        } else if (Pattern.matches(patternUrl, password)) {
            pwdStatus = true;
        } else if (Pattern.matches(patternUrl, password)) {
            pwdStatus = false;
            pwdToast = "两次密码输入不一致";
        } else {
            pwdStatus = false;
            pwdToast = "密码格式不正确,\n请输入大于8位小于16位的字母和数字";
        }
        return pwdStatus;
    }

    /**
     * 关闭键盘
     *
     * @param view
     */
    private void hideSoftKeyboard(View view) {
        // The keyboard is hidden only when the activity has a focused view, since its window token
        // is needed; then the given view loses focus.
        InputMethodManager mImm = (InputMethodManager) this.mActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mImm != null && mActivity.getCurrentFocus() != null) {
            mImm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }


}
