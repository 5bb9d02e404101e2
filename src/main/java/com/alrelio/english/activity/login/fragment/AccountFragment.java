/*
 * Runs the phone-number step of a login flow. It checks the typed number as the user edits, lets
 * login go ahead only once the agreement box is ticked, then asks ProfileModel whether the number
 * is registered. The outcome is reported through EventBus AccountMessage posts, or the fragment
 * replaces itself with LoginCodeFragment. loginPhone, loginStatus and isCheck are shared state:
 * they are written by the text watcher, the arguments and the checkbox, and read by the login
 * button, agreement() and checkLogin(). Events reach agreement() only between registration in
 * onCreate and unregistration in onDestroy, and initView sets up listeners before starting a timed
 * chain of entry animations.
 */
package com.alrelio.english.activity.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.AccountLoginMessage;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.bean.AgreementMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.FragmentAccountBinding;
import com.alrelio.english.handler.AgreementEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.AgreementDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment<FragmentAccountBinding> {

    /**
     * Latest phone text: read from the field in init, replaced by a non-empty "phone" argument,
     * rewritten on every edit, and sent with AccountMessage and checkRegister.
     */
    private String loginPhone = null;
    /**
     * Toast shown when login is tried with an invalid number; editTextCheck rewrites it on each
     * failed check.
     */
    private String loginToast = "请输入正确的手机号";
    /**
     * Result of editTextCheck for the current loginPhone; the login button and agreement() both
     * refuse to continue while it is false.
     */
    private boolean loginStatus = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for the toasts, dialog, link handlers and online-parameter lookups that this
        // class runs later.
        this.context = context;
    }

    /**
     * Mirrors the selected state of ivCheck; every place in this class that changes one also
     * changes the other.
     */
    private boolean isCheck = false;
    private Context context;

    @Override
    public void initView(Bundle savedInstanceState) {
        init();
        // Queues the entry animation on the UI thread 200 ms after setup, once init has wired the
        // views.
        getBinding().ivIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
                transEditeText();
            }
        }, 200);
        Utils.addLayoutListener(getBinding().clRoot, getBinding().loginBtn);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    private Boolean isHasLiveClass;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreement(AgreementMessage message) {
        getBinding().ivCheck.setSelected(true);
        isCheck = true;
        if (loginStatus) {
            EventBus.getDefault().post(new AgreementEvent());
            checkLogin();
        } else {
            Toast.showToastCustomize(context, loginToast);
        }

    }

    /**
     * 初始化控件
     */
    private void init() {

        // Starting value of loginPhone; loginStatus stays false here until an argument or an edit
        // recomputes it.
        loginPhone = getBinding().accountPhoneEt.getText().toString();
        if (getArguments() != null) {
            String phone = getArguments().getString("phone");
            // The text watcher is only added further down, so this setText does not trigger it;
            // loginStatus and the button state are therefore set by hand here. A pre-filled number
            // also pre-ticks the agreement box, so a valid number can go straight to checkLogin.
            if (!TextUtils.isEmpty(phone)) {
                getBinding().accountPhoneEt.setText(phone);
                loginPhone = phone;
                loginStatus = editTextCheck(loginPhone);
                if (loginStatus) {
                    getBinding().loginBtn.setSelected(true);
                } else {
                    getBinding().loginBtn.setSelected(false);
                }
                getBinding().ivCheck.setSelected(true);
                isCheck = true;
            }
        }
        // Both default URLs can be overridden by the online parameters "agreement_url" and
        // "privacy_url".
        String serverUrl = "http://app.example/agreement.html";
        serverUrl = OnlineParamUtil.getString("agreement_url", serverUrl);
        String privacyUrl = "http://app.example/privacy.html";
        privacyUrl = OnlineParamUtil.getString("privacy_url", privacyUrl);
        // serverUrl and privacyUrl are reassigned, so the anonymous span classes below capture
        // these effectively final copies instead.
        String finalServerUrl = serverUrl;
        String finalPrivacyUrl = privacyUrl;
        getBinding().ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCheck();

            }
        });
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing posts code 0 with a null phone, unlike the other AccountMessage posts,
                // which carry loginPhone.
                EventBus.getDefault().post(new AccountMessage(0, null));
            }
        });
        getBinding().accountPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint disappears while the field has focus and comes back on blur only if the
                // field is still empty.
                if (hasFocus) {
                    getBinding().accountPhoneEt.setHint("");
                } else if (TextUtils.isEmpty(getBinding().accountPhoneEt.getText().toString())) {
                    getBinding().accountPhoneEt.setHint("请输入手机号");
                }
            }
        });
        getBinding().accountPhoneEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Makes the field focusable on touch; returning false lets the EditText still
                // handle this touch itself.
                getBinding().accountPhoneEt.setFocusableInTouchMode(true);
                return false;
            }
        });
        //隐私政策
        SpannableString spannableString = new SpannableString(getBinding().tvAgreement.getText());
        // The two spans cover characters 7–12 and 14–19 of tvAgreement's text (the end index is
        // exclusive), so the layout string must place the link text at exactly those offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link look: blue, bold and not underlined, applied over the default span drawing.
                ds.setColor(Color.parseColor("#4F94FF"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(context, finalServerUrl);
            }
        }, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4F94FF"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(context, finalPrivacyUrl);
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getBinding().tvAgreement.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan onClick
        // handlers.
        getBinding().tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        //手机号输入框
        getBinding().accountPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear button's setText(""), which yields an
                // empty phone, a false status and a hidden clear icon.
                loginPhone = s.toString();
                loginStatus = editTextCheck(loginPhone);
                if (TextUtils.isEmpty(loginPhone)) {
                    getBinding().ivClearPhone.setVisibility(View.GONE);
                } else {
                    getBinding().ivClearPhone.setVisibility(View.VISIBLE);
                }
                if (loginStatus) {
                    getBinding().loginBtn.setSelected(true);
                } else {
                    getBinding().loginBtn.setSelected(false);
                }
            }
        });

        // Clearing goes through setText so that the watcher above updates loginPhone, loginStatus
        // and the views.
        getBinding().ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().accountPhoneEt.setText("");
            }
        });

        getBinding().loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three outcomes: a valid and ticked number goes to checkLogin, a valid
                // but unticked one opens AgreementDialog, and an invalid one shows loginToast.
                if (loginStatus) {
                    if (isCheck) {
                        EventBus.getDefault().post(new AgreementEvent());
                        checkLogin();
                    } else {
                        // Login does not continue from here; it resumes only if an
                        // AgreementMessage later reaches agreement().
                        new AgreementDialog(context).show();
                    }
                } else {
                    Toast.showToastCustomize(context, loginToast);
                }
            }
        });
        // Welcome title and tips from online parameters replace the layout's text only when the
        // switch is on.
        if (OnlineParamSwitchUtils.isShowWelcome(context)) {
            getBinding().tvMyName.setText(OnlineParamSwitchUtils.getWelcomeTitle(context));
            getBinding().tvPrivateAssistant.setText(OnlineParamSwitchUtils.getWelcomeTips(context));
        }
    }


    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    /**
     * 输入手机号检查是否为客户端存在用户
     */
    private void checkLogin() {
        // The callback delivers a code and a registration flag. "40000" posts code 4. "41001"
        // posts code 2 for an unregistered number, or opens the code-login page for a registered
        // one. Any other code does nothing.
        ProfileModel.getInstance().checkRegister(loginPhone, (code, isRegister) -> {
            switch (code) {
                case "40000":
                    EventBus.getDefault().post(new AccountMessage(4, loginPhone));
                    break;
                case "41001":
                    if (!isRegister) {
                        EventBus.getDefault().post(new AccountMessage(2, loginPhone, false));
                    } else {
                        //跳验证码登录页
                        EventBus.getDefault().post(new AccountLoginMessage());
                        LoginCodeFragment loginCodeFragment = LoginCodeFragment.newInstance(loginPhone, true);
                        // The callback may arrive after the fragment is detached, hence the null
                        // check. commitAllowingStateLoss lets the replace run even after the
                        // activity has saved its state.
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.account_fl, loginCodeFragment, "loginCodeFragment").commitAllowingStateLoss();
                        }
                    }
                default:
                    break;
            }
        });
    }


    /**
     * 验证输入手机号的格式是否正确
     */
    private boolean editTextCheck(String phone) {
        // Null or blank input fails first. The pattern then requires a "1" followed by exactly ten
        // digits: "13800000000" passes, while "1380000000" (ten digits in all) and
        // "+8613800000000" fail.
        if (StringUtils.isBlank(phone)) {
            //toast提示用户输入合法手机号
            loginToast = "请输入正确的手机号";
            return false;
        }
        if (!Pattern.matches("^[1][0-9]{10}$", phone)) {
            //toast提示用户输入合法手机号
            loginToast = "请输入正确的手机号";
            return false;
        }
        return true;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscriber is released once the fragment is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled. User status 2 reads the
        // "std_register_code" switch and status 1 reads "parent_register_code"; a set switch posts
        // code 4, otherwise code 1. Any other status posts nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (AppStateManager.getInstance().getUserStatus() == 2) {
                    if (OnlineParamUtil.getSwitch("std_register_code")) {
                        EventBus.getDefault().post(new AccountMessage(4, loginPhone));
                        return;
                    } else {
                        EventBus.getDefault().post(new AccountMessage(1, loginPhone));
                        return;
                    }
                } else if (AppStateManager.getInstance().getUserStatus() == 1) {
                    if (OnlineParamUtil.getSwitch("parent_register_code")) {
                        EventBus.getDefault().post(new AccountMessage(4, loginPhone));
                        return;
                    } else {
                        EventBus.getDefault().post(new AccountMessage(1, loginPhone));
                        return;
                    }
                }
            }
        }
    }

    /**
     * 切换“我已阅读并同意相关协议”的状态
     */
    private void toCheck() {
        // Flips the checkbox view and isCheck together so they never disagree.
        if (isCheck) {
            getBinding().ivCheck.setSelected(false);
            isCheck = false;
        } else {
            getBinding().ivCheck.setSelected(true);
            isCheck = true;
        }
    }

    private void transEditeText() {
        // First link of the animation chain: the login group and icon slide up from one of their
        // own heights below (fromY 1 to 0) over 800 ms, and the group also fades in with an
        // overshoot.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(800);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(800);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        getBinding().groupLogin.setVisibility(View.VISIBLE);
        getBinding().groupLogin.startAnimation(animationSet);
        getBinding().ivIcon.setVisibility(View.VISIBLE);
        getBinding().ivIcon.startAnimation(translateAnimation);
        // Hello text and book icons are hidden now and revealed only when their own step of the
        // chain starts.
        getBinding().rlHello.setVisibility(View.INVISIBLE);
        getBinding().ivBook1.setVisibility(View.INVISIBLE);
        getBinding().ivBook2.setVisibility(View.INVISIBLE);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the slide-in ends, the hello view is shown and the next step, scaleHello,
                // starts.
                getBinding().rlHello.setVisibility(View.VISIBLE);
                scaleHello();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void scaleHello() {
        // Grows horizontally from zero width to full size around the bottom centre while fading
        // in. fillAfter keeps the final frame, and the end listener starts transBookIcon.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(800);
        animationSet.setInterpolator(new OvershootInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding().ivBook1.setVisibility(View.VISIBLE);
                getBinding().ivBook2.setVisibility(View.VISIBLE);
                transBookIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getBinding().rlHello.startAnimation(animationSet);
    }

    private void transBookIcon() {
        // Both books share one animation that rises from two of their own heights below over 400
        // ms. Its single end listener starts the bobbing loop.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                springingBookIcon();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getBinding().ivBook1.startAnimation(translateAnimation);
        getBinding().ivBook2.startAnimation(translateAnimation);
    }

    private void springingBookIcon() {
        // Endless bob: each book moves up 30% of its height over 600 ms and reverses. It keeps
        // repeating until another animation or a view teardown replaces it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.3f);
        translateAnimation.setDuration(600);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        getBinding().ivBook1.startAnimation(translateAnimation);
        getBinding().ivBook2.startAnimation(translateAnimation);
    }

}
