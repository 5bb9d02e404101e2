package com.alrelio.english.activity.login;

import static com.alrelio.english.AppStartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.view.VerificationCodeView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** Phone entry, registering, and signing in by password and by SMS code (AccountActivity and its pages). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static AccountActivity enterPhone(String phone) throws InterruptedException {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account_phone_et)).setText(phone);
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.login_btn).performClick();
        settle(1200);
        return activity;
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void newNumberRegistersWithSmsCodeAndPassword() throws Exception {
        String phone = "13800000001";
        AccountActivity activity = enterPhone(phone);
        String code = Backend.sentCode(phone);
        assertNotNull("register page asks the backend for a code", code);
        ((VerificationCodeView) activity.findViewById(R.id.verificationCodeView)).setInputData(code);
        settle(800);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_password).getVisibility());
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcd1234");
        activity.findViewById(R.id.bt_complete).performClick();
        settle(1500);
        assertTrue(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertEquals(phone, AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
        assertEquals(IdentityNewActivity.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongSmsCodeDoesNotRegister() throws Exception {
        String phone = "13800000002";
        AccountActivity activity = enterPhone(phone);
        String wrong = Backend.sentCode(phone).equals("000000") ? "111111" : "000000";
        ((VerificationCodeView) activity.findViewById(R.id.verificationCodeView)).setInputData(wrong);
        settle(800);
        assertEquals(View.GONE, activity.findViewById(R.id.et_password).getVisibility());
        ProfileModel.getInstance().checkRegister(phone, (code, word) -> assertEquals("40000", code));
        settle(500);
        assertFalse(AppStateManager.getInstance().getLoginStatus().isStatus());
    }

    @Test
    public void registeredNumberSignsInByPassword() throws Exception {
        String phone = "13800000003";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        AccountActivity activity = enterPhone(phone);
        ((EditText) activity.findViewById(R.id.login_phone_et)).setText("abcd1234");
        activity.findViewById(R.id.login_btn).performClick();
        settle(1000);
        assertTrue(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertEquals(phone, AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveWrongPasswordsLockTheNumberForTheDay() throws Exception {
        String phone = "13800000004";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        AccountActivity activity = enterPhone(phone);
        EditText password = activity.findViewById(R.id.login_phone_et);
        password.setText("wrong1234");
        activity.findViewById(R.id.login_btn).performClick();
        settle(800);
        assertFalse(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertEquals(4, AppStateManager.getInstance().getInputPwdErrorTime(phone));
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.login_btn).performClick();
            settle(600);
        }
        assertEquals(0, AppStateManager.getInstance().getInputPwdErrorTime(phone));
        password.setText("abcd1234");
        activity.findViewById(R.id.login_btn).performClick();
        settle(800);
        assertFalse("the right password no longer gets through today", AppStateManager.getInstance().getLoginStatus().isStatus());
    }

    @Test
    public void numberWithoutPasswordSignsInBySmsCode() throws Exception {
        String phone = "13800000005";
        ProfileModel.getInstance().register(phone, "", 0, null, code -> { });
        settle(600);
        AccountActivity activity = enterPhone(phone);
        assertEquals("设置密码", ((android.widget.TextView) activity.findViewById(R.id.tv_password_login)).getText().toString());
        ((VerificationCodeView) activity.findViewById(R.id.verificationCodeView)).setInputData(Backend.sentCode(phone));
        settle(1200);
        assertTrue(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertEquals(phone, AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void numberWithoutPasswordSetsOneFromTheCodePage() throws Exception {
        String phone = "13800000006";
        ProfileModel.getInstance().register(phone, "", 0, null, code -> { });
        settle(600);
        AccountActivity activity = enterPhone(phone);
        activity.findViewById(R.id.tv_password_login).performClick();
        Intent set = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), set.getComponent().getClassName());
        assertTrue(set.getBooleanExtra("isSetPassword", false));
        ForgetPasswordActivity page = Robolectric.buildActivity(ForgetPasswordActivity.class, set).setup().get();
        settle(600);
        ((VerificationCodeView) page.findViewById(R.id.verificationCodeView)).setInputData(Backend.sentCode(phone));
        settle(600);
        ((EditText) page.findViewById(R.id.et_password)).setText("first1234");
        page.findViewById(R.id.bt_complete).performClick();
        settle(1000);
        assertTrue(page.isFinishing());
        assertTrue(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertEquals("0", Accounts.login(phone, "first1234"));
    }
}
