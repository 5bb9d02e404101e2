/*
 * Robolectric tests of AccountActivity's sign-in paths: number entry and its checks, registering a
 * new number with an SMS code and a password, password sign-in and its daily lock, code sign-in
 * for a number without a password, setting a first password, and the identity page that follows.
 * Codes are read from Backend.sentCode, so the tests type exactly the code the app asked for. The
 * helpers share the common steps: enterPhone gets past the first page, typeCode enters the newest
 * code, passwordless registers a number with an empty password, and signedIn checks the login for
 * one phone.
 */
package com.alrelio.english.activity.login;

import static com.alrelio.english.AppStartTest.settle;
import static com.alrelio.english.activity.login.Accounts.await;
import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.fragment.LoginSetPasswordFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.view.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Phone entry, registering, and signing in by password and by SMS code (AccountActivity and its pages). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    /**
     * Types the number, ticks the terms box and presses the button, then waits until the number
     * field is gone, which is the sign that the next page has replaced the first.
     */
    private static AccountActivity enterPhone(String phone) throws InterruptedException {
        AccountActivity activity = start(AccountActivity.class, null);
        ((EditText) activity.findViewById(R.id.account_phone_et)).setText(phone);
        // Ticking the box first avoids the terms dialog that appears when it is left unticked, as
        // the number-check test shows.
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.login_btn).performClick();
        await(() -> activity.findViewById(R.id.account_phone_et) == null);
        return activity;
    }

    /** Types the newest code sent to this phone. */
    private static void typeCode(Activity page, String phone, String earlier) throws InterruptedException {
        // Comparing with earlier skips a code that was already used, so after a second request the
        // helper waits for the new one; null accepts any code.
        await(() -> Backend.sentCode(phone) != null && !Backend.sentCode(phone).equals(earlier));
        ((VerificationCodeView) page.findViewById(R.id.verificationCodeView)).setInputData(Backend.sentCode(phone));
        // Done when the page finishes, as for a number that signs in by code, or when the password
        // field shows, as when registering.
        await(() -> page.isFinishing() || page.findViewById(R.id.et_password) != null
                && page.findViewById(R.id.et_password).getVisibility() == View.VISIBLE);
    }

    private static void passwordless(String phone) throws InterruptedException {
        String[] registered = new String[1];
        // Registers with an empty password string; the tests below expect such a number to be
        // offered code sign-in and a set-password link.
        ProfileModel.getInstance().register(phone, "", 0, null, code -> registered[0] = code);
        await(() -> registered[0] != null);
    }

    private static boolean signedIn(String phone) {
        // Checks the phone as well as the flag, so a session for another number left in the state
        // does not count.
        return AppStateManager.getInstance().getLoginStatus().isStatus() && phone.equals(Accounts.user().getPhoneNumber());
    }

    @Test
    public void newNumberRegistersWithSmsCodeAndPassword() throws Exception {
        String phone = "13800000001";
        AccountActivity activity = enterPhone(phone);
        typeCode(activity, phone, null);
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcd1234");
        activity.findViewById(R.id.bt_complete).performClick();
        await(activity::isFinishing);
        assertTrue(signedIn(phone));
        // A new registration must open IdentityNewActivity next; started fails if the last start
        // was anything else.
        Accounts.started(IdentityNewActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void numberGoesOnlyWhenWellFormedAndTheTermsAreAccepted() throws Exception {
        AccountActivity activity = start(AccountActivity.class, null);
        EditText number = activity.findViewById(R.id.account_phone_et);
        // Ten digits: the click must not open the terms dialog. Eleven digits with the box
        // unticked opens it, and no code is sent until agree is pressed.
        number.setText("1380000000");
        activity.findViewById(R.id.login_btn).performClick();
        assertNull("ten digits are refused", ShadowDialog.getLatestDialog());
        number.setText("13800000007");
        activity.findViewById(R.id.login_btn).performClick();
        settle(600);
        assertNull("no code before the terms are accepted", Backend.sentCode("13800000007"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agreement_tv_agree).performClick();
        await(() -> Backend.sentCode("13800000007") != null);
        assertNotNull("accepting goes on to the register page", Backend.sentCode("13800000007"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verificationCodeView).getVisibility());
    }

    @Test
    public void registeredNumberSignsInByPassword() throws Exception {
        String phone = "13800000003";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        AccountActivity activity = enterPhone(phone);
        ((EditText) activity.findViewById(R.id.login_phone_et)).setText("abcd1234");
        activity.findViewById(R.id.login_btn).performClick();
        await(activity::isFinishing);
        assertTrue(signedIn(phone));
        assertTrue(activity.isFinishing());
    }

    /**
     * Each wrong attempt lowers the remaining count stored for the phone, from 4 down to 0 over
     * five tries; at 0, even the right password leaves the user signed out.
     */
    @Test
    public void fiveWrongPasswordsLockTheNumberForTheDay() throws Exception {
        String phone = "13800000004";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        AccountActivity activity = enterPhone(phone);
        EditText password = activity.findViewById(R.id.login_phone_et);
        password.setText("wrong1234");
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.login_btn).performClick();
            // A fresh final local on each pass, so the lambda can capture it; on the first pass i
            // is 0, so the count must read 4.
            int left = 4 - i;
            await(() -> AppStateManager.getInstance().getInputPwdErrorTime(phone) == left);
            assertEquals(left, AppStateManager.getInstance().getInputPwdErrorTime(phone));
        }
        password.setText("abcd1234");
        activity.findViewById(R.id.login_btn).performClick();
        settle(800);
        assertFalse("the right password no longer gets through today", AppStateManager.getInstance().getLoginStatus().isStatus());
    }

    @Test
    public void numberWithoutPasswordSignsInBySmsCode() throws Exception {
        String phone = "13800000005";
        passwordless(phone);
        AccountActivity activity = enterPhone(phone);
        typeCode(activity, phone, null);
        await(activity::isFinishing);
        assertTrue(signedIn(phone));
        assertTrue(activity.isFinishing());
    }

    /**
     * For a number without a password, the code page shows a set-password link that starts
     * ForgetPasswordActivity flagged isSetPassword; a new code is sent there, and finishing signs
     * the user in with the new password.
     */
    @Test
    public void numberWithoutPasswordSetsOneFromTheCodePage() throws Exception {
        String phone = "13800000006";
        passwordless(phone);
        AccountActivity activity = enterPhone(phone);
        await(() -> Backend.sentCode(phone) != null);
        String loginCode = Backend.sentCode(phone);
        TextView toPassword = activity.findViewById(R.id.tv_password_login);
        assertEquals("设置密码", toPassword.getText().toString());
        toPassword.performClick();
        Intent set = Accounts.started(ForgetPasswordActivity.class);
        assertTrue(set.getBooleanExtra("isSetPassword", false));
        ForgetPasswordActivity page = start(ForgetPasswordActivity.class, set);
        // loginCode is passed as earlier, so the code sent for the login page is not typed again
        // on this page.
        typeCode(page, phone, loginCode);
        ((EditText) page.findViewById(R.id.et_password)).setText("first1234");
        page.findViewById(R.id.bt_complete).performClick();
        await(() -> signedIn(phone));
        assertTrue(signedIn(phone));
        assertEquals("0", Accounts.login(phone, "first1234"));
    }

    /**
     * Signs in by code through the model directly, then shows LoginSetPasswordFragment and enters
     * matching passwords; every start recorded during the flow is drained, and exactly one of them
     * must target IdentityNewActivity.
     */
    @Test
    public void settingAPasswordOpensTheIdentityPageOnce() throws Exception {
        String phone = "13800000008";
        passwordless(phone);
        ProfileModel.getInstance().getCode("2", phone, result -> { });
        await(() -> Backend.sentCode(phone) != null);
        // Type 1 logs in with the code and a null password, where type 0 is used with a password
        // elsewhere.
        ProfileModel.getInstance().login(phone, 1, null, Backend.sentCode(phone), result -> { });
        await(() -> signedIn(phone));
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class).setup();
        account.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.account_fl, LoginSetPasswordFragment.newInstance(phone)).commitNow();
        ((EditText) account.get().findViewById(R.id.login_pwd_et)).setText("first1234");
        ((EditText) account.get().findViewById(R.id.login_pwd_et2)).setText("first1234");
        account.get().findViewById(R.id.login_btn).performClick();
        await(account.get()::isFinishing);
        // The activity is destroyed before counting, so any starts made while it closes are
        // counted too.
        account.pause().stop().destroy();
        int identity = 0;
        // Each next call consumes one recorded start, so the loop visits all of them and ends at
        // null.
        for (Intent next = Accounts.next(); next != null; next = Accounts.next()) {
            identity += IdentityNewActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, identity);
    }
}
