/*
 * Hosts the login and registration screens as fragments in one container (account_fl), swapping
 * them in answer to AccountMessage events received on the default EventBus. Each status code in
 * the message picks a screen, and the phone number is carried along from one screen to the next.
 * Fields such as phone, isNotWord and accountStatus keep the flow's state between events. The
 * activity registers with the bus in initView and unregisters in onDestroy. A back press opens
 * MainActivity if it is not already running, then closes this screen.
 */
package com.alrelio.english.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.login.fragment.AccountFragment;
import com.alrelio.english.activity.login.fragment.LoginCodeFragment;
import com.alrelio.english.activity.login.fragment.LoginPasswordFragment;
import com.alrelio.english.activity.login.fragment.RegisterCodeFragment;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.AccountLoginMessage;
import com.alrelio.english.bean.AccountMessage;
import com.alrelio.english.databinding.ActivityAccountBinding;
import com.alrelio.english.utils.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity<ActivityAccountBinding> {

    AccountFragment accountFragment;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    /**
     * Set to 0 when the password login screen is shown and to 1 by the screen paths in status 3
     * and toCode.
     */
    private int accountStatus = 0;
    private boolean pwsStatus = true;
    private String phone;
    private boolean isNotWord = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // This transaction is committed only when the first fragment gets added. Later screen
        // changes each begin a new one, because a FragmentTransaction can be committed only once.
        transaction = fragmentManager.beginTransaction();

        // On a fresh start a new AccountFragment is made. After recreation the fragment manager
        // has already restored its fragments, so the code only looks one up by tag. If another
        // screen had replaced it, the lookup gives null and nothing is added.
        if (savedInstanceState == null) {
            accountFragment = AccountFragment.newInstance();
        } else {
            accountFragment = (AccountFragment) fragmentManager.findFragmentByTag("accountFragment");
        }

        if (accountFragment != null && !accountFragment.isAdded()) {
            transaction.add(R.id.account_fl, accountFragment, "accountFragment");
            transaction.commit();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountMessage accountMessage) {
        // Statuses 1 and 4 open the code screen, 2 and 3 open the password login screen, 5 opens
        // ForgetPasswordActivity and 6 goes back to the account screen. Any other value does
        // nothing.
        switch (accountMessage.getStatus()) {
            case 0:
                close();
                break;
            case 1: //跳转到验证码界面
                phone = accountMessage.getPhone();
                phone = accountMessage.getPhone();
                RegisterCodeFragment registerCodeFragment = RegisterCodeFragment.newInstance(accountMessage.getPhone());
                transaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment is in account_fl, so only one account screen
                // is shown at a time.
                transaction.replace(R.id.account_fl, registerCodeFragment, "registerCodeFragment").commit();
                break;
            case 2: //到密码登录
                phone = accountMessage.getPhone();
                isNotWord = accountMessage.isNotWord();
                accountStatus = 0;
                LoginPasswordFragment loginPasswordFragment = LoginPasswordFragment.newInstance(accountMessage.getPhone());
                transaction = fragmentManager.beginTransaction();
                // This path alone allows state loss, so it does not throw if the event arrives
                // after the activity state was saved; the switch may then be lost if the activity
                // is recreated.
                transaction.replace(R.id.account_fl, loginPasswordFragment, "loginPasswordFragment").commitAllowingStateLoss();
                break;
            case 3:
                phone = accountMessage.getPhone();
                isNotWord = accountMessage.isNotWord();
                phone = accountMessage.getPhone();
                isNotWord = accountMessage.isNotWord();
                // Same screen as status 2, but it records accountStatus as 1 and commits in the
                // normal way.
                accountStatus = 1;
                LoginPasswordFragment loginPasswordFragmentt = LoginPasswordFragment.newInstance(accountMessage.getPhone());
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.account_fl, loginPasswordFragmentt, "loginPasswordFragment").commit();
                break;
            case 4:
                phone = accountMessage.getPhone();
                RegisterCodeFragment registerCodeFragmentt = RegisterCodeFragment.newInstance(accountMessage.getPhone());
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.account_fl, registerCodeFragmentt, "registerCodeFragment").commit();
                break;
            case 5: //跳转到设置密码的界面
                phone = accountMessage.getPhone();
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                // Opens ForgetPasswordActivity in set-password mode for this phone number, with
                // this activity left underneath.
                intent.putExtra("isSetPassword", true);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case 6: //带着手机号回到账号界面
                phone = accountMessage.getPhone();
                // A new AccountFragment gets the phone number as an argument, and it keeps the
                // "accountFragment" tag that initView looks up after recreation.
                accountFragment = AccountFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                accountFragment.setArguments(bundle);
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.account_fl, accountFragment, "accountFragment").commit();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountLoginMessage accountLoginMessage) {
        // Any AccountLoginMessage clears this flag; its contents are not read.
        pwsStatus = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same password screen as the status 2 event, using the phone number from the last event.
     */
    private void toPassword() {
        accountStatus = 0;
        LoginPasswordFragment loginPasswordFragment = LoginPasswordFragment.newInstance(phone);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.account_fl, loginPasswordFragment, "loginPasswordFragment").commit();
    }

    private void toCode() {
        accountStatus = 1;
        // isNotWord comes from the last status 2 or 3 event and is false until then.
        LoginCodeFragment loginCodeFragment = LoginCodeFragment.newInstance(phone, isNotWord);
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.account_fl, loginCodeFragment, "loginCodeFragment").commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back does not launch
        // MainActivity more than once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            boolean isExistMainActivity = ActivityUtils.isExistMainActivity(this, MainActivity.class);
            // Starting MainActivity first keeps the app open when this is the only activity left.
            if (isExistMainActivity == false) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            close();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }
}
