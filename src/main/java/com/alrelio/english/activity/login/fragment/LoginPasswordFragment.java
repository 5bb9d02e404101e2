/*
 * Signs in a user whose phone number arrives in the fragment arguments, either with a password or
 * with an SMS code. initView wires every listener, and the text watcher keeps loginStatus and the
 * button's selected state in step with validation. A button tap checks the per-phone
 * wrong-password budget in AppStateManager before loginPassword sends an MD5 hash. The code path
 * runs getCode, which requests a code and starts a 60-second TimeCount that isCountTime guards; a
 * completed code goes through checkCode and then loginCode. Both logins, on success, post
 * LoginSuccessEvent and AccountMessage(0, null) and may open MainActivity and IdentityNewActivity.
 */
package com.alrelio.english.activity.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.login.ForgetPasswordActivity;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.databinding.FragmentLoginPasswordBinding;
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
 * Puts password login and SMS-code login for one phone number on the same screen, swapping between
 * them by toggling the groupPassword and groupCode views.
 */
public class LoginPasswordFragment extends BaseFragment<FragmentLoginPasswordBinding> {

    /**
     * Set in onAttach, which runs before the view is created, so it is available when initView's
     * listeners fire; most toasts and intents use it.
     */
    private Context context;
    /**
     * Captured in initView; hideSoftKeyboard reads its current focus, so it must be set before the
     * code-complete listener runs.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * The title argument is stored under the "phone" key that initView reads back as the phone
     * number; no "isCoupon" entry is added here, so that flag stays false unless a caller adds it.
     */
    public static LoginPasswordFragment newInstance(String title) {
        LoginPasswordFragment fragment = new LoginPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * loginToast	输入手机 密码不正确  显示Toast
     */
    private Button loginBtn;
    /**
     * Every request, the forgot-password intent and the per-phone error budget are keyed by this
     * value.
     */
    private String phone = "";
    /**
     * Plain-text mirror of the password field, refreshed on every edit; only its MD5 hash leaves
     * this class.
     */
    private String password = "";
    /**
     * Shown when the button is tapped with invalid input; editTextCheck overwrites it with the
     * reason for the latest failed check.
     */
    private String loginToast = "请输入正确的手机号";
    /**
     * Holds the result of the last editTextCheck run by the text watcher; the button handler reads
     * it to choose between logging in and showing loginToast.
     */
    private boolean loginStatus = false;
    private boolean isCoupon = false;
    /**
     * True while a countdown runs, and getCode does nothing while it is set, so codes cannot be
     * re-requested early; onFinish, onDestroyView and the resend button clear it.
     */
    boolean isCountTime = false;

    private int verificationTime = 0;
    private TimeCount timeCount = null;
    /**
     * Holds the code last accepted by checkCode, which loginCode sends as the credential.
     */
    private String verification = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mActivity = getActivity();
        Bundle bundle = getArguments();
        phone = bundle.getString("phone");
        isCoupon = bundle.getBoolean("isCoupon", false);
        // A blank phone only shows a toast; setup carries on with that value.
        if (StringUtils.isBlank(phone)) {
            Toast.showToastCustomize(context, "数据异常，请返回重新登录");
        }
        getBinding().loginPhoneTv.setText(PhoneUtils.getEncryptionPhoneNumber(phone));
        loginBtn = getBinding().loginBtn;
        getBinding().loginForgetPwnTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is handed off by posting an AccountMessage with type 6 and the phone on
                // the default EventBus, for whichever subscriber handles it.
                EventBus.getDefault().post(new AccountMessage(6, phone));
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeybordUtil.closeKeybord(getActivity());
                editTextCheck(phone, password);
                if (loginStatus) {
                    // At zero or below, no request is sent. For example, after a success resets
                    // the count to 5, five wrong passwords bring it to 0, and from then on taps
                    // only show the too-many-errors toast.
                    if (AppStateManager.getInstance().getInputPwdErrorTime(phone) <= 0) {
                        Toast.showToastCustomize(context, "今日密码错误过多，请明日重试");
                    } else {
                        loginPassword();
                    }
                } else {
                    Toast.showToastCustomize(context, loginToast);
                }
            }
        });

        getBinding().verificationCodeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {

            @Override
            public void verificationCodeComplete(final String verificationCode) {
                hideSoftKeyboard(getBinding().verificationCodeView);
                // The code is first verified with checkCode under type "2", and only a "0" result
                // stores it and calls loginCode. Wrong or expired codes clear the input so every
                // digit is typed again; other results do nothing.
                ProfileModel.getInstance().checkCode(phone, "2", verificationCode, new ProfileModel.onCheckCodeListener() {
                    @Override
                    public void onCompleted(String result) {
                        switch (result) {
                            case "0":
                                verification = verificationCode;
                                loginCode();
                                break;
                            case "1":
                                com.alrelio.english.utils.Toast.show(context, "发生了错误,请稍后重试");
                                break;
                            case "42001":
                                com.alrelio.english.utils.Toast.show(context, "验证码错误,请重新输入");
                                getBinding().verificationCodeView.setInputData("");
                                break;
                            case "43001":
                                com.alrelio.english.utils.Toast.show(context, "验证码失效,请重新输入");
                                getBinding().verificationCodeView.setInputData("");
                                break;
                        }
                    }
                });

            }

            @Override
            public void verificationCodeIncomplete(String codeStr) {

            }
        });


        getBinding().loginPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This field holds the password, as its hint shows. Its text grows to 18 while
                // focused and returns to 14 with the hint only if it is left empty.
                if (hasFocus) {//输入框获取到焦点
                    getBinding().loginPhoneEt.setTextSize(18);
                    getBinding().loginPhoneEt.setHint("");
                } else {  //输入框失去到焦点
                    if (TextUtils.isEmpty(getBinding().loginPhoneEt.getText().toString())) {
                        getBinding().loginPhoneEt.setHint("请输入密码");
                        getBinding().loginPhoneEt.setTextSize(14);
                    }
                }
            }
        });

        getBinding().loginPhoneEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is forced on touch, and returning false still lets the EditText handle the
                // event itself, for example to place the cursor.
                getBinding().loginPhoneEt.setFocusableInTouchMode(true);
                getBinding().loginPhoneEt.requestFocus();
                return false;
            }
        });

        getBinding().loginPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns validation, so the button's selected state always reflects
                // whether the phone and the current password pass.
                password = s.toString();
                loginStatus = editTextCheck(phone, password);
                if (loginStatus) {
                    getBinding().loginBtn.setSelected(true);
                } else {
                    getBinding().loginBtn.setSelected(false);
                }
            }
        });

        getBinding().loginForgetPwnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForgetPasswordActivity.class)
                        .putExtra("phone", phone));
            }
        });

        // The code-login entry is shown only when the online switch registerCodeSwitch is on.
        if (OnlineParamUtil.getSwitch("registerCodeSwitch")){
            getBinding().tvCodeLogin.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvCodeLogin.setVisibility(View.GONE);
        }

        getBinding().tvCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering code login shows the countdown label and requests a code at once;
                // getCode skips the request if a countdown is already running.
                getBinding().groupCode.setVisibility(View.VISIBLE);
                getBinding().groupPassword.setVisibility(View.GONE);
                getBinding().tvCodeLogin.setVisibility(View.GONE);
                getBinding().tvCountTime.setVisibility(View.VISIBLE);
                getBinding().tvAgainSend.setVisibility(View.GONE);
                getCode();
            }
        });

        getBinding().tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to password login hides both countdown labels but does not cancel the
                // timer, so isCountTime stays true until onFinish.
                getBinding().groupCode.setVisibility(View.GONE);
                getBinding().groupPassword.setVisibility(View.VISIBLE);
                getBinding().tvCountTime.setVisibility(View.GONE);
                getBinding().tvAgainSend.setVisibility(View.GONE);
                getBinding().tvCodeLogin.setVisibility(View.VISIBLE);
            }
        });

        getBinding().tvAgainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard is cleared first so that getCode always sends a new request from the
                // resend label.
                isCountTime = false;
                getCode();
            }
        });

        getBinding().tvCountTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.show(context, "需等倒计时结束可再次发送");
            }
        });

    }


    private void loginPassword() {
        // Login type 0 carries the MD5 of the password and no code, and the callback branches on
        // the returned status string.
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, status -> {
            switch (status) {
                case "0":
                    // MainActivity is started only when ActivityUtils reports it is not already
                    // present; the null check covers a callback that arrives after the fragment
                    // has detached.
                    if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)) {//返回到首页
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    // A successful login restores this phone's wrong-password budget to 5.
                    AppStateManager.getInstance().setInputPwdErrorTime(phone, 5);// 失败登录机会将为每天5次

                    EventBus.getDefault().post(new LoginSuccessEvent());
                    Toast.showToastCustomize(getActivity(), "登录成功");
                    if (isCoupon) {
                        EventUtils.onEvent(getContext(), "vip_coupon_visitor_login", "3.从底部悬浮登录成功次数");
                    }
                    EventUtils.onEvent(getActivity(), "signin_succeed_count", "1.利用手机号登录成功的次数");
                    AppStateManager.getInstance().setUserPhone(phone);
                    // A login-user status of 0 sends the user on to IdentityNewActivity; any other
                    // value just marks user info as set.
                    if (0 == AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus()) {
                        if (getActivity() != null) {
                            startActivity(new Intent(getActivity(), IdentityNewActivity.class));
                        }
                    } else {
                        AppStateManager.getInstance().setUserInfo(true);
                    }
                    EventBus.getDefault().post(new AccountMessage(0, null));
                    break;
                case "40000":
                    Toast.showToastCustomize(getActivity(), "没有注册过该手机号码");
                    break;
                case "42000":
                    // A wrong password decrements the stored count and reports what is left. For
                    // example, 3 becomes 2 and the toast names 2 remaining chances, while 1
                    // becomes 0 and shows the too-many-errors message instead.
                    AppStateManager.getInstance().setInputPwdErrorTime(phone, AppStateManager.getInstance().getInputPwdErrorTime(phone) - 1);
                    if (AppStateManager.getInstance().getInputPwdErrorTime(phone) == 0) {
                        Toast.showToastCustomize(context, "今日密码错误过多，请明日重试");
                    } else {
                        Toast.showToastCustomize(getActivity(), "密码错误，今日还有" + AppStateManager.getInstance().getInputPwdErrorTime(phone) + "次机会");
                    }
                    break;
                case "-100":
                    Toast.showToastCustomize(getActivity(), "服务器异常，请联系客服");
                    break;
            }
        });
    }

    /**
     * @return boolean    true | false
     * @Description: 手机号和密码输入校验
     */
    private boolean editTextCheck(String phone, String password) {
        // The phone must be a 1 followed by 10 digits, and the password 8 to 16 characters drawn
        // from letters, digits and the listed symbols. On failure, later branches set the message:
        // a bad phone is reported first. An empty password has trimmed length 0 and gets the
        // too-short text, and a 20-character one gets the too-long text.
        if (Pattern.matches("^[1][0-9]{10}$", phone) && Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password)) {
            return true;
        } else if (!Pattern.matches("^[1][0-9]{10}$", phone)) {
            loginToast = "请输入正确的手机号";
            return false;
        } else if (Pattern.matches("^[1][0-9]{10}$", phone) && !Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password) && password.trim().length() < 6) {
            loginToast = "请输入大于8位的密码";
            return false;
        } else if (Pattern.matches("^[1][0-9]{10}$", phone) && !Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password) && password.trim().length() > 16) {
            loginToast = "请输入小于16位的密码";
            return false;
        } else if (Pattern.matches("^[1][0-9]{10}$", phone) && !Pattern.matches("^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$", password)) {
            loginToast = "请输入正确格式的密码,\n请输入大于8位小于16位的字母和数字";
            return false;
        }
        return false;
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Because of the guard, at most one request goes out per countdown. The countdown starts
        // right after the request is issued, without waiting for its result; "41005", a code still
        // in its validity period, only shows a toast.
        if (!isCountTime) {
            ProfileModel.getInstance().getCode("2", phone, result -> {
                if ("0".equals(result)) {
                    EventUtils.onEvent(getContext(), "login_verifycode_count");
                } else if ("41005".equals(result)) {
                    com.alrelio.english.utils.Toast.showToastCustomize(getContext(), "验证码仍在有效期");
                }
            });
            verificationTime = 60;
            // With 60 seconds, the timer runs 60000 ms and ticks every 1000 ms.
            timeCount = new TimeCount(verificationTime * 1000, 1000);
            getBinding().tvAgainSend.setVisibility(View.GONE);
            getBinding().tvCountTime.setVisibility(View.VISIBLE);
            timeCount.start();
            isCountTime = true;
        }
    }

    /**
     * Declared as an inner class so it can update this fragment's views and reset isCountTime;
     * onDestroyView cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String time;

            // Whole seconds remain, so 45000 ms shows "45s" before the resend text; the minutes
            // branch only matters for totals above 60 seconds.
            long s = millisUntilFinished / 1000;
            if (s > 60) {
                time = s / 60 + "s";
            } else {
                time = s + "s";
            }
            getBinding().tvCountTime.setText(time + "再次发送");
        }

        @Override
        public void onFinish() {
            // The resend label replaces the countdown only if the countdown is still visible;
            // after a switch back to password login, both stay hidden.
            if (getBinding().tvCountTime.getVisibility() == View.VISIBLE) {
                getBinding().tvCountTime.setVisibility(View.GONE);
                getBinding().tvAgainSend.setVisibility(View.VISIBLE);
            }

            isCountTime = false;

        }
    }

    private void loginCode() {
        // Code login uses type 1 with the verified code and no password. Unlike the password path,
        // it leaves the wrong-password budget and the coupon event alone.
        ProfileModel.getInstance().login(phone, 1, null, verification, result -> {
            switch (result) {
                case "0":
                    if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)) {//返回到首页
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    Toast.showToastCustomize(context, "登录成功");
                    EventUtils.onEvent(getActivity(), "signin_succeed_count", "1.利用手机号登录成功的次数");
                    AppStateManager.getInstance().setUserPhone(phone);
                    if (0 == AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus()) {
                        if (getActivity() != null) {
                            startActivity(new Intent(getActivity(), IdentityNewActivity.class));
                        }
                    } else {
                        AppStateManager.getInstance().setUserInfo(true);
                    }
                    EventBus.getDefault().post(new AccountMessage(0, null));
                    break;
                case "40000":
                    Toast.showToastCustomize(context, "没有注册过该手机号码");
                    break;
                case "42001":
                    Toast.showToastCustomize(context, "验证码错误，请重新输入");
                    break;
                case "43001":
                    Toast.showToastCustomize(context, "验证码失效，请重新获取");
                    break;
                case "-100":
                    Toast.showToastCustomize(context, "服务器异常，请联系客服");
                    break;
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Stops the countdown and clears the guard, so a recreated view can request a code again.
        if (timeCount != null) {
            timeCount.cancel();
            isCountTime = false;
        }
        super.onDestroyView();
    }

    private void hideSoftKeyboard(View view) {
        // The keyboard is hidden through the window token of whichever view has focus. If nothing
        // is focused, nothing happens, and the given view loses focus only in the branch that
        // runs.
        InputMethodManager imm = (InputMethodManager) mActivity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }
}
