/*
 * Runs a two-step screen: a verification code is requested for the phone number passed in the
 * Intent, checked with the server once all digits are typed, and then a new password is entered
 * and submitted. The "isSetPassword" extra picks between setting a first password through
 * confirmAccount, followed by an automatic login, and resetting a forgotten one through
 * forgetPassword. It also picks the type argument ("1" or "0") sent with getCode and checkCode.
 * Input listeners keep phoneStatus, verificationStatus and pwdStatus current, and the complete
 * button reads those flags. A single TimeCount timer swaps the countdown label and the resend link
 * and is cancelled on destroy, while "isForceSetPassword" hides the close icon and swallows the
 * back key.
 */
package com.alrelio.english.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.databinding.ActivityForgetPasswordBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.ActivityUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.PhoneUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.VerificationCodeView;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout comes from getLayoutId and views are reached through getBinding(); all listeners and
 * initial texts are set up in initView.
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding> {

    /**
     * Assigned in initView and used as the Context for toasts and new activities inside the
     * asynchronous callbacks.
     */
    private Activity mActivity;

    // 手机号码
    private String phone = null;
    // 用户新密码
    private String password = null;
    /**
     * Message shown when the phone check fails; forgetPwdPhoneCheak writes the same text again on
     * failure.
     */
    private String phoneToast = "请输入正确的手机号";
    /**
     * Set only in initView and only when a non-blank phone extra is present; with no phone it
     * stays false and the reset path stops at phoneToast.
     */
    private boolean phoneStatus = false; // false 不正确 true正确

    /** 验证码 **/
    // 记录验证码获得次数
    private int verificationCount = 1;
    /**
     * Countdown length in seconds, set to 60 by getCode just before the timer is built.
     */
    private int verificationTime = 0;
    /** 计时器 **/
    private TimeCount timeCount = null;
    private String verificationToast = "请输入正确的6位验证码";
    /**
     * Updated by the local six-digit check when the code view fills, before the server answers, so
     * it does not reflect the server's verdict.
     */
    private boolean verificationStatus = false; // false 不正确 true正确
    /**
     * The last complete code typed, sent again with forgetPassword on submit.
     */
    private String verification = null;
    /** 密码 **/
    private String pwdToast = "密码格式不正确,\n请输入大于8位的字母和数字";
    /**
     * Written only by editTextPwdCheck, on every password edit; it also drives the selected state
     * of the complete button.
     */
    private boolean pwdStatus = false; // false 不正确 true正确

    /**
     * From the "isSetPassword" extra; true selects the first-password flow and type "1" for
     * getCode and checkCode, false the reset flow and type "0".
     */
    boolean isSetPassword = false;//设置密码

    /**
     * From the "isForceSetPassword" extra; hides the close icon, blocks the back key and changes
     * what follows a successful confirmAccount.
     */
    boolean isForceSetPassword = false;//强制设置密码
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
    /**
     * 强制设置密码时禁用返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press so the forced flow cannot be left this way; in
        // any other case default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && isForceSetPassword) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // ADJUST_RESIZE makes the window resize instead of being covered when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mActivity = ForgetPasswordActivity.this;
        Intent intent = getIntent();
        isSetPassword = intent.getBooleanExtra("isSetPassword",false);
        isForceSetPassword = intent.getBooleanExtra("isForceSetPassword",false);
        phone = intent.getStringExtra("phone");
        // Texts and hints are adjusted only when a phone is passed; without one the layout
        // defaults stay and phoneStatus remains false.
        if (!StringUtils.isBlank(phone)){
            phoneStatus = forgetPwdPhoneCheak(phone);
            if (isSetPassword){
                // Shows the phone in the form returned by PhoneUtils.getEncryptionPhoneNumber
                // above a welcome line.
                getBinding().tvCreatePhone.setText(PhoneUtils.getEncryptionPhoneNumber(phone) + "\n"  + "考霸欢迎您回来");
                getBinding().llTips.setVisibility(View.VISIBLE);
                getBinding().btComplete.setText("完成" );
                getBinding().etPassword.setHint("请设置登录密码");
                getBinding().tvTips.setVisibility(View.VISIBLE);
                getBinding().tvTipsContent.setText(" 设置密码后，下次登录无需等待验证码");
            }else {
                getBinding().etPassword.setHint("请重新设置登录密码");
                getBinding().tvCreatePhone.setText("忘记密码不着急\n方法总比困难多");
                getBinding().llTips.setVisibility(View.GONE);
                getBinding().btComplete.setText("确认修改密码" );
            }
        }
        // 设置验证码完成监听
        getBinding().verificationCodeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(String phoneCode) {
                hideSoftKeyboard(getBinding().verificationCodeView);
                verification = phoneCode;
                // Local format check only: "123456" passes, "12345a" fails.
                verificationStatus = forgetPwdVerificationCheak(verification);
                if (isSetPassword){
                    // Server check; on "0" the code group is hidden and the password group shown,
                    // together with hiding both the countdown and the resend link; on a wrong or
                    // expired code the input is cleared for retyping.
                    ProfileModel.getInstance().checkCode(phone,"1", phoneCode, new ProfileModel.onCheckCodeListener() {
                        @Override
                        public void onCompleted(String code) {
                            switch (code) {
                                case "0":// 验证码正确
                                    getBinding().groupCode.setVisibility(View.GONE);
                                    getBinding().groupPassword.setVisibility(View.VISIBLE);
                                    getBinding().tvCountTime.setVisibility(View.GONE);
                                    getBinding().tvAgainSend.setVisibility(View.GONE);
                                    getBinding().llTips.setVisibility(View.VISIBLE);
                                    getBinding().tvTips.setVisibility(View.GONE);
                                    getBinding().tvTipsContent.setText("密码须为不少于8位（数字、字母或数字字母组合）");
                                    break;
                                case "1"://服务器异常
                                    Toast.show(mActivity, "发生了错误,请稍后重试");
                                    break;
                                case "42001"://验证码错误
                                    Toast.show(mActivity, "验证码错误,请重新输入");
                                    getBinding().verificationCodeView.setInputData("");
                                    break;
                                case "43001"://验证码失效

                                    Toast.show(mActivity, "验证码失效,请重新输入");
                                    getBinding().verificationCodeView.setInputData("");
                                    break;
                            }
                        }
                    });
                }else {
                    // Same handling as the set-password branch, except that "1" shares the
                    // wrong-code toast and clearing with "42001" instead of its own error message.
                    ProfileModel.getInstance().checkCode(phone, "0", phoneCode, new ProfileModel.onCheckCodeListener() {
                        @Override
                        public void onCompleted(String code) {
                            switch (code) {
                                case "0":// 验证码正确
                                    getBinding().groupCode.setVisibility(View.GONE);
                                    getBinding().groupPassword.setVisibility(View.VISIBLE);
                                    getBinding().tvCountTime.setVisibility(View.GONE);
                                    getBinding().tvAgainSend.setVisibility(View.GONE);
                                    getBinding().llTips.setVisibility(View.VISIBLE);
                                    getBinding().tvTips.setVisibility(View.GONE);
                                    getBinding().tvTipsContent.setText("密码须为不少于8位（数字、字母或数字字母组合）");
                                    break;
                                case "1"://服务器异常
                                case "42001"://验证码错误
                                    Toast.show(mActivity, "验证码错误,请重新输入");
                                    getBinding().verificationCodeView.setInputData("");
                                    break;
                                case "43001"://验证码失效

                                    Toast.show(mActivity, "验证码失效,请重新输入");
                                    getBinding().verificationCodeView.setInputData("");
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void verificationCodeIncomplete(String phoneCode) {
            }
        });

        // 设置密码监听
        getBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the password check, so pwdStatus and the button state follow
                // the current text.
                password = s.toString();
                editTextPwdCheck(password);
                if (pwdStatus) {
                    // The button is never disabled here; a click with a bad password is caught in
                    // the click handler, which shows pwdToast.
                    getBinding().btComplete.setSelected(true);
                } else {
                    getBinding().btComplete.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        getBinding().etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus in touch mode is enabled on touch; returning false lets the EditText still
                // handle the touch normally.
                getBinding().etPassword.setFocusableInTouchMode(true);
                return false;
            }
        });
        getBinding().etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while focused and restored on blur only if the field is
                // empty, using the text that matches the current mode.
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    getBinding().etPassword.setHint("");
                } else {
                    // 此处为失去焦点时的处理内容
                    if (TextUtils.isEmpty(getBinding().etPassword.getText().toString())) {
                        if (isSetPassword){
                            getBinding().etPassword.setHint("请设置登录密码");
                        }else {
                            getBinding().etPassword.setHint("请重新设置登录密码");
                        }

                    }
                }
            }
        });

        // Two paths by mode: set-password calls confirmAccount, reset calls forgetPassword; the
        // keyboard is closed first on every click.
        getBinding().btComplete.setOnClickListener((v) -> {
            KeybordUtil.closeKeybord(this);

            if (isSetPassword){
                // Only pwdStatus is checked in this mode; the phone and code flags are not read.
                if (pwdStatus) {
                    // The password is sent as its MD5 hash, not as typed.
                    ProfileModel.getInstance().confirmAccount(phone, MD5Utils.getMd5(password), result -> {
                        switch (result){
                            case 0:

                                Toast.showToastCustomize(mActivity, "密码设置成功");
                                // close() runs before loginPassword, so the login request and its
                                // callback happen while this screen is closing; the callback still
                                // uses mActivity.
                                close();
                                // Normal flow posts AccountMessage(0, null) and logs in with the
                                // new password; the forced flow posts AccountMessage(2, phone)
                                // and, when the logged-in user has status 0, opens
                                // IdentityNewActivity.
                                if (!isForceSetPassword){
                                    EventBus.getDefault().post(new AccountMessage(0, null));
                                    loginPassword();
                                }else {
                                    EventBus.getDefault().post(new AccountMessage(2,phone));
                                    if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0) {
                                        startActivity(new Intent(mActivity, IdentityNewActivity.class));
                                    }
                                }
                                break;
                            case 3:
                                // Result 3 keeps the screen open but still posts AccountMessage(0,
                                // null); results other than 0, 3 and -100 show nothing.
                                Toast.showToastCustomize(mActivity, "账号已设置密码");
                                EventBus.getDefault().post(new AccountMessage(0, null));
                                break;
                            case -100:
                                Toast.showToastCustomize(mActivity, "网络异常，请检查网络");
                                break;
                        }

                    });
                } else {
                    Toast.showToastCustomize(mActivity, pwdToast);
                }
            }else {
                // All three flags must hold; otherwise only the first failing one is reported, in
                // the order phone, code, password.
                if (phoneStatus && verificationStatus && pwdStatus) {
                    // The code typed earlier is sent together with the MD5 of the new password.
                    ProfileModel.getInstance().forgetPassword(phone, verification, MD5Utils.getMd5(password),
                            new ProfileModel.onForgetPasswordListener() {
                                @Override
                                public void onCompleted(String code) {
                                    switch (code) {
                                        // Success closes the screen without logging in, unlike the
                                        // set-password flow.
                                        case "0":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "修改成功");
                                            ForgetPasswordActivity.this.close();
                                            break;
                                        case "1":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "操作失败，数据异常");
                                            break;
                                        case "40000":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "没有注册过该手机号码");
                                            break;
                                        case "42000":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "原登录密码错误");
                                            break;
                                        // A wrong or expired code sends the user back to the code
                                        // step with the resend link shown and the countdown
                                        // hidden, so a new code can be requested at once.
                                        case "42001":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "验证码错误，请重新输入");
                                            getBinding().groupPassword.setVisibility(View.GONE);
                                            getBinding().groupCode.setVisibility(View.VISIBLE);
                                            getBinding().tvCountTime.setVisibility(View.GONE);
                                            getBinding().tvAgainSend.setVisibility(View.VISIBLE);
                                            break;
                                        case "43001":
                                            Toast.showToastCustomize(ForgetPasswordActivity.this, "验证码失效，请重新获取");
                                            getBinding().groupPassword.setVisibility(View.GONE);
                                            getBinding().groupCode.setVisibility(View.VISIBLE);
                                            getBinding().tvCountTime.setVisibility(View.GONE);
                                            getBinding().tvAgainSend.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                }
                            });
                } else if (!phoneStatus) {
                    Toast.showToastCustomize(this, phoneToast);
                } else if (!verificationStatus) {
                    Toast.showToastCustomize(this, verificationToast);
                } else if (!pwdStatus) {
                    Toast.showToastCustomize(this, pwdToast);
                }
            }

        });

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPasswordActivity.this.close();
            }
        });
        // A code is requested as soon as the screen is built, without any tap.
        getCode();
        getBinding().tvAgainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // The countdown label only explains why a resend is not yet possible.
        getBinding().tvCountTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.show(mActivity, "需等倒计时结束可再次发送");
            }
        });
        // The close icon is hidden in the forced flow, matching the blocked back key.
        if (isForceSetPassword){
            getBinding().ivClose.setVisibility(View.GONE);
        }else {
            getBinding().ivClose.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 手机号码效验
     *
     * @param phone
     * @return
     */
    private boolean forgetPwdPhoneCheak(String phone) {
        // Accepts exactly 11 digits with a leading 1; a 10- or 12-digit string, or one with a
        // space, fails.
        if (Pattern.matches("^[1][0-9]{10}$", phone)) {
            return true;
        }
        phoneToast = "请输入正确的手机号";
        return false;
    }

    /**
     * 验证码效验
     *
     * @param verification
     * @return
     */
    private boolean forgetPwdVerificationCheak(String verification) {
        // Exactly six digits: "12345" and "1234567" both fail.
        if (Pattern.matches("^\\d{6}$", verification)) {
            return true;
        }
        verificationToast = "请输入正确的6位验证码";
        return false;
    }

    /**
     * 创建新密码效验
     *
     * @return
     */
    private boolean editTextPwdCheck(String password) {
        // Allows 8 to 16 characters drawn from letters, digits and the listed punctuation;
        // "abc12345" passes, "abc1234" (7 characters) fails, and so does any 17-character string.
        if (Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password)) {
            pwdStatus = true;
        } else {
            pwdStatus = false;
            // On failure the toast becomes the 8-to-16 message, replacing the field's initial
            // text.
            pwdToast = "密码格式不正确,\n请输入大于8位小于16位的字母和数字";
        }
        return pwdStatus;
    }

    // 获取验证码

    private void getCode() {
        // The branches differ only in the type argument; a "0" reply is logged as an analytics
        // event, "41005" tells the user the previous code is still valid, and any other reply
        // shows nothing.
        if (isSetPassword){
            ProfileModel.getInstance().getCode("1", phone, code -> {
                if ("0".equals(code)) {
                    EventUtils.onEvent(getApplicationContext(), "forgetpassword_verifycode_count");
                } else if ("41005".equals(code)) {
                    Toast.showToastCustomize(mActivity, "验证码仍在有效期");
                }
            });
        }else {
            ProfileModel.getInstance().getCode("0", phone, code -> {
                if ("0".equals(code)) {
                    EventUtils.onEvent(getApplicationContext(), "forgetpassword_verifycode_count");
                } else if ("41005".equals(code)) {
                    Toast.showToastCustomize(mActivity, "验证码仍在有效期");
                }
            });
        }

        // The countdown restarts on every call whatever the server replies, since the request is
        // asynchronous and the timer starts before the answer arrives.
        verificationTime = 60;
        if (verificationCount != 0) {
            // Any running timer is cancelled first so two timers never update the label at once.
            if (timeCount != null) {
                timeCount.cancel();
            }
            // 60 × 1000 = 60000 ms in total, ticking every 1000 ms.
            timeCount = new TimeCount(verificationTime * 1000, 1000);
            getBinding().tvAgainSend.setVisibility(View.GONE);
            getBinding().tvCountTime.setVisibility(View.VISIBLE);
            timeCount.start();
        }
        verificationCount = verificationCount + 1;
    }

    /**
     * 验证码倒计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture 总时长
         * @param countDownInterval 计时的时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String life = "";
            // Seconds are truncated: 45300 ms left gives 45 and the label reads "45s再次发送".
            if ((millisUntilFinished / 1000) > 60) {
                life = ((millisUntilFinished / 1000) / 60) + "s";
            } else {
                life = (millisUntilFinished / 1000) + "s";
            }
            getBinding().tvCountTime.setText(life+"再次发送");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The swap happens only while the countdown is visible, so once a correct code has
            // hidden both views the resend link stays hidden.
            if (getBinding().tvCountTime.getVisibility() == View.VISIBLE) {
                getBinding().tvCountTime.setVisibility(View.GONE);
                getBinding().tvAgainSend.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the binding after the screen is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 调用密码正确登录接口
     */
    private void loginPassword() {
        // Logs in with the phone and the MD5 of the password just set; the second and fourth
        // arguments are 0 and null.
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, code -> {
            switch (code) {
                case "0": // 登录成功
                    // MainActivity is started only when ActivityUtils reports it is not already
                    // present.
                    if (!ActivityUtils.isExistMainActivity(mActivity, MainActivity.class)) {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        startActivity(intent);
                    }
                    // Success resets the stored remaining-tries count for this phone to 5.
                    AppStateManager.getInstance().setInputPwdErrorTime(phone, 5);
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    Toast.showToastCustomize(mActivity, "登录成功");
                    EventUtils.onEvent(mActivity, "signin_succeed_count", "1.利用手机号登录成功的次数");

                    AppStateManager.getInstance().setUserPhone(phone);
                    // A logged-in user with status 0 is sent to IdentityNewActivity; otherwise
                    // setUserInfo(true) is recorded.
                    if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0) {
                        startActivity(new Intent(mActivity, IdentityNewActivity.class));
                    }else {
                        AppStateManager.getInstance().setUserInfo(true);
                    }
                    // Ends by posting AccountMessage(0, null), the same message the normal
                    // set-password branch posts before calling here.
                    EventBus.getDefault().post(new AccountMessage(0, null));
                    break;
                case "-100":
                    Toast.showToastCustomize(mActivity, "服务器异常，请联系客服");
                    break;
                case "40000":
                    Toast.showToastCustomize(mActivity, "没有注册过该手机号码");
                    break;
                case "42000":// 密码错误
                    // Each wrong password lowers the stored count by one: starting from 5 the
                    // first failure leaves 4 and shows "今日还有4次机会", and reaching 0 shows the
                    // too-many-tries message instead.
                    AppStateManager.getInstance().setInputPwdErrorTime(phone,
                            AppStateManager.getInstance().getInputPwdErrorTime(phone) - 1);
                    if (AppStateManager.getInstance().getInputPwdErrorTime(phone) == 0) {
                        Toast.showToastCustomize(mActivity, "今日密码错误过多，请明日重试");
                    } else {
                        Toast.showToastCustomize(mActivity, "密码错误，今日还有"
                                + AppStateManager.getInstance().getInputPwdErrorTime(phone) + "次机会");
                    }
                    break;
            }
        });
    }

    /**
     * @Description 隐藏软键盘
     */
    private void hideSoftKeyboard(View view) {
        // Uses the window token of whichever view has focus, not of the passed view; if nothing is
        // focused the keyboard is left alone and the view keeps its focus.
        InputMethodManager imm = (InputMethodManager) mActivity.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (mActivity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                view.clearFocus();
            }
        }
    }
}
