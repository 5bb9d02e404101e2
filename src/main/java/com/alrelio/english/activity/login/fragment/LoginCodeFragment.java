/*
 * Runs code login through ProfileModel in a fixed order. initView requests a code and starts a 60
 * s countdown; the code view then reports a complete entry, checkCode verifies it, and only a "0"
 * result calls login with that same code. Navigation is left to the host, which receives
 * AccountMessage events on the default EventBus for closing, for switching to password login or
 * setting a password, and for a finished login. isCountTime and timeCount are shared by getCode
 * and the TimeCount callbacks, and they keep a second request from going out while the countdown
 * runs.
 */
package com.alrelio.english.activity.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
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
import com.alrelio.english.utils.PhoneUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码登录 for a registered number, on the login page's layout with only the code part shown.
 * A code goes out (type 2) as soon as the page opens; a complete code is checked and then used
 * to log in (type 1). The password link leads to password login, or, for an account without a
 * password (isNotWord), to setting one.
 */
public class LoginCodeFragment extends BaseFragment<FragmentLoginPasswordBinding> {

    /**
     * Saved in onAttach and used for the toasts shown from server callbacks.
     */
    private Context context;
    private String phone = "";
    private boolean isNotWord = false;
    /**
     * True from a code request until the countdown finishes; getCode returns early while it is
     * set.
     */
    private boolean isCountTime = false;
    private TimeCount timeCount = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The phone and isNotWord arguments are set only here, and initView reads them back from
     * getArguments(), so the fragment has to be created through this method.
     */
    public static LoginCodeFragment newInstance(String phone, boolean isNotWord) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putBoolean("isNotWord", isNotWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        phone = bundle.getString("phone");
        // A missing flag counts as false, which offers password login.
        isNotWord = bundle.getBoolean("isNotWord", false);
        if (StringUtils.isBlank(phone)) {
            Toast.showToastCustomize(context, "数据异常，请返回重新登录");
        }
        getBinding().loginPhoneTv.setText(PhoneUtils.getEncryptionPhoneNumber(phone));
        // Switches the shared login layout to its code part by hiding the password group and the
        // code-login link.
        getBinding().groupPassword.setVisibility(View.GONE);
        getBinding().groupCode.setVisibility(View.VISIBLE);
        getBinding().tvCodeLogin.setVisibility(View.GONE);
        getBinding().tvPasswordLogin.setText(isNotWord ? "设置密码" : "密码登录");

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 6 with the phone; the fragment does not close itself.
                EventBus.getDefault().post(new AccountMessage(6, phone));
            }
        });

        getBinding().tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same link has two outcomes: code 5 when the account has no password, and
                // code 3 with false otherwise, each carrying the phone.
                if (isNotWord) {
                    EventBus.getDefault().post(new AccountMessage(5, phone));
                } else {
                    EventBus.getDefault().post(new AccountMessage(3, phone, false));
                }
            }
        });

        getBinding().verificationCodeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.OnVerificationCodeCompleteListener() {
            @Override
            public void verificationCodeComplete(final String verificationCode) {
                KeybordUtil.closeKeybord(getActivity());
                // The check uses the same type "2" that getCode requests the code with.
                ProfileModel.getInstance().checkCode(phone, "2", verificationCode, new ProfileModel.onCheckCodeListener() {
                    @Override
                    public void onCompleted(String result) {
                        switch (result) {
                            case "0":
                                // Only a passing check leads to login, which reuses the code that
                                // was just verified.
                                loginCode(verificationCode);
                                break;
                            // A wrong or expired code clears the input so a new one can be typed;
                            // any other result leaves the entry as it is.
                            case "42001":
                                Toast.show(context, "验证码错误,请重新输入");
                                getBinding().verificationCodeView.setInputData("");
                                break;
                            case "43001":
                                Toast.show(context, "验证码失效,请重新输入");
                                getBinding().verificationCodeView.setInputData("");
                                break;
                            default:
                                Toast.show(context, "发生了错误,请稍后重试");
                                break;
                        }
                    }
                });
            }

            @Override
            public void verificationCodeIncomplete(String code) {
            }
        });

        getBinding().tvAgainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });

        // The countdown label takes taps only to explain the wait; the real resend link,
        // tvAgainSend, is hidden in the meantime.
        getBinding().tvCountTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.show(context, "需等倒计时结束可再次发送");
            }
        });

        // The first code is requested as soon as the view is set up, without a tap.
        getCode();
    }

    /**
     * 获取验证码; a new one only after the 60 s countdown has run out.
     */
    private void getCode() {
        if (isCountTime) {
            return;
        }
        // The reply only adds an event count on "0" or shows a toast on "41005". The countdown
        // below starts whatever the reply is, 41005 included.
        ProfileModel.getInstance().getCode("2", phone, result -> {
            if ("0".equals(result)) {
                EventUtils.onEvent(getContext(), "login_verifycode_count");
            } else if ("41005".equals(result)) {
                Toast.showToastCustomize(getContext(), "验证码仍在有效期");
            }
        });
        // A new timer for each request, ticking once a second for 60,000 ms.
        timeCount = new TimeCount(60 * 1000, 1000);
        getBinding().tvAgainSend.setVisibility(View.GONE);
        getBinding().tvCountTime.setVisibility(View.VISIBLE);
        timeCount.start();
        // Set right after start, so the guard above blocks requests until onFinish clears it.
        isCountTime = true;
    }

    private void loginCode(String verification) {
        // Type 1 with a null password logs in with the verified code.
        ProfileModel.getInstance().login(phone, 1, null, verification, result -> {
            switch (result) {
                case "0":
                    // MainActivity is started only when ActivityUtils.isExistMainActivity finds
                    // none, so a login from inside the app goes back to the existing one.
                    if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)) {//返回到首页
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    Toast.showToastCustomize(context, "登录成功");
                    EventUtils.onEvent(getActivity(), "signin_succeed_count", "1.利用手机号登录成功的次数");
                    AppStateManager.getInstance().setUserPhone(phone);
                    // A status of 0 on the user stored by the login leads to IdentityNewActivity;
                    // any other status calls setUserInfo(true) instead.
                    if (0 == AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus()) {
                        if (getActivity() != null) {
                            startActivity(new Intent(getActivity(), IdentityNewActivity.class));
                        }
                    } else {
                        AppStateManager.getInstance().setUserInfo(true);
                    }
                    // Code 0 is posted last, after all the other success steps.
                    EventBus.getDefault().post(new AccountMessage(0, null));
                    break;
                // 40000 means the number has no account; the entered code stays in the view.
                case "40000":
                    Toast.showToastCustomize(context, "没有注册过该手机号码");
                    break;
                case "42001":
                    Toast.showToastCustomize(context, "验证码错误，请重新输入");
                    getBinding().verificationCodeView.setInputData("");
                    break;
                case "43001":
                    Toast.showToastCustomize(context, "验证码失效，请重新获取");
                    getBinding().verificationCodeView.setInputData("");
                    break;
                default:
                    Toast.showToastCustomize(context, "服务器异常，请联系客服");
                    break;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the ticks from writing into a binding whose view is already gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining time down: with 59,400 ms left the label shows
            // "59s再次发送".
            getBinding().tvCountTime.setText(millisUntilFinished / 1000 + "s再次发送");
        }

        @Override
        public void onFinish() {
            // Swaps the countdown label back to the resend link and clears the guard in getCode.
            getBinding().tvCountTime.setVisibility(View.GONE);
            getBinding().tvAgainSend.setVisibility(View.VISIBLE);
            isCountTime = false;
        }
    }
}
