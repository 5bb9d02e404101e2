/*
 * Collects a new password twice for the phone number passed in through the arguments, and
 * re-checks both fields after every edit, tinting the submit button to match. The text watchers
 * store each field's text and call editTextPwdCheck, which caches the verdict in pwdStatus and the
 * message to show in pwdToast. The click handler reads those cached values rather than checking
 * again, then sends the MD5 of the password to ProfileModel.confirmAccount and acts on the result
 * code. If the view is destroyed before a successful set, the same login-status routing used on
 * success still runs.
 */
package com.alrelio.english.activity.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.login.IdentityNewActivity;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.BaseFragment;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.ActivityUtils;
import com.alrelio.english.utils.KeybordUtil;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class LoginSetPasswordFragment extends BaseFragment {

    @BindView(R.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R.id.login_pwd_et2)
    EditText loginPwdEt2;
    @BindView(R.id.login_btn)
    Button loginBtn;
    Unbinder unbinder;

    /**
     * Read from the arguments in initData under the key "phone" that newInstance writes.
     */
    private String phone = null;
    /**
     * These two hold the latest text of each field and stay null until that field is first edited,
     * which editTextPwdCheck treats as blank.
     */
    private String password = null;
    private String passwordAgain = null;
    /**
     * Last verdict of editTextPwdCheck. It stays false until both fields pass, so a click before
     * any edit shows the initial pwdToast.
     */
    private boolean pwdStatus = false;
    /**
     * Becomes true only on server result 0, and onDestroyView then skips its fallback routing.
     */
    private boolean passwordSet = false;
    private String pwdToast = "请设置登录密码";
    private Context context;

    public static LoginSetPasswordFragment newInstance(String phone) {
        LoginSetPasswordFragment fragment = new LoginSetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    protected boolean isLazyLoad() {
        return false;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_login_set_password;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        // Both watchers recheck the pair of fields, because the user may fill or change either one
        // in any order.
        loginPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                if(editTextPwdCheck(password,passwordAgain)){
                    loginBtn.setBackgroundResource(R.drawable.profile_btn_bg_theme);
                }else{
                    loginBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray);
                }
            }
        });
        loginPwdEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordAgain = s.toString();
                if(editTextPwdCheck(password,passwordAgain)){
                    loginBtn.setBackgroundResource(R.drawable.profile_btn_bg_theme);
                }else{
                    loginBtn.setBackgroundResource(R.drawable.profile_btn_bg_gray);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This relies on the fragment having been built by newInstance, since otherwise
        // getArguments() returns null.
        phone = getArguments().getString("phone");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has inflated the view, and the Unbinder must be
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After a successful set, the click callback has already done the routing below, so it is
        // not repeated.
        if (passwordSet) {
            return;
        }
        // A login user status of 0 leads to IdentityNewActivity, and any other value sets the
        // user-info flag instead.
        if(AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
            startActivity(new Intent(getActivity(), IdentityNewActivity.class));

        }else{
            AppStateManager.getInstance().setUserInfo(true);
        }

    }


    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        KeybordUtil.closeKeybord(getActivity());
        if(pwdStatus){
            // Only the MD5 hash of the password is sent. The callback gets an integer code, and
            // any code other than -100, 0 or 3 is ignored without feedback.
            ProfileModel.getInstance().confirmAccount(phone, MD5Utils.getMd5(password), i -> {
                switch(i) {
                    // network failure
                    case -100:
                        Toast.showToastCustomize(context,"网络异常，请检查网络");
                        break;
                    // password set
                    case 0:
                        passwordSet = true;
                        // MainActivity is started only when it is not already present, so a second
                        // instance is not stacked.
                        if (getActivity() != null && !ActivityUtils.isExistMainActivity(getActivity(), MainActivity.class)){
                            Intent intent = new Intent(getActivity(),MainActivity.class);
                            startActivity(intent);
                        }
                        Toast.showToastCustomize(context,"密码设置成功");
                        if(AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() == 0){
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(),IdentityNewActivity.class));
                            }
                        }else{
                            AppStateManager.getInstance().setUserInfo(true);
                        }
                        // Codes 0 and 3 both post AccountMessage(0, null) for EventBus
                        // subscribers.
                        EventBus.getDefault().post(new AccountMessage(0,null));
                        break;
                    // account already has a password
                    case 3:
                        Toast.showToastCustomize(context,"账号已设置密码");
                        EventBus.getDefault().post(new AccountMessage(0,null));
                        break;
                }
            });
        }else{
            Toast.showToastCustomize(context,pwdToast);
        }

    }

    /**
     * This has the side effect of setting pwdStatus and, on failure, the pwdToast message. A blank
     * or null field, or a bad format, gives the format message, and a valid format that does not
     * match gives the mismatch message.
     */
    private  boolean editTextPwdCheck(String pwd,String pwdAgain){
        if(StringUtils.isBlank(pwd)|| StringUtils.isBlank(pwdAgain)){
            pwdStatus = false;
            pwdToast = "密码格式不正确,\n请输入大于8位的字母和数字";
        }else {
            // Allows 8 to 16 characters drawn from letters, digits and the listed punctuation. For
            // example, "abc12345" passes, while "abc123" (6 characters) or "abc 12345" (contains a
            // space) fails.
            String regex = "^[A-Za-z0-9\\,\\.\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\=\\-]{8,16}$";
            // The format is tested on pwd as typed, but the equality test compares pwd.trim() with
            // the second field untrimmed.
            if(Pattern.matches(regex, pwd) && pwd.trim().equals(pwdAgain)){
                pwdStatus = true;
            } else {
                if(Pattern.matches(regex, pwd) && !pwd.trim().equals(pwdAgain)){
                    pwdStatus = false;
                    pwdToast = "两次密码输入不一致";
                }else{
                    pwdStatus = false;
                    pwdToast = "密码格式不正确,\n请输入大于8位的字母和数字";
                }
            }
        }
        return pwdStatus;
    }

}
