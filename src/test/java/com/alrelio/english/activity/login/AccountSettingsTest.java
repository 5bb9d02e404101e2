/*
 * Robolectric tests of a signed-in user's account screens: resetting and changing the password,
 * onboarding, the nickname, signing out, deleting the account, withdrawing consent and turning
 * teenager mode off. Each test starts from Accounts.freshApp and creates an account through
 * Accounts.signUp with a phone number that no other test here uses. It then drives the screens by
 * clicking views and checks the result in AppStateManager, often also by logging in again through
 * the backend. Accounts.await polls up to 200 times with a 50 ms settle between checks and returns
 * quietly if the condition never holds, so a timeout shows up in the assertion that follows.
 */
package com.alrelio.english.activity.login;

import static com.alrelio.english.AppStartTest.settle;
import static com.alrelio.english.activity.login.Accounts.await;
import static com.alrelio.english.activity.login.Accounts.user;
import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.view.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Password, profile and account jobs of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    /**
     * For each test: starts the backend, resets local state, copies the course database as the
     * splash does, and lets pending work settle.
     */
    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    /**
     * Replaces the text of the view with this id; the cast fails if that view is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads only the login flag; unlike the helper in SignInTest, it does not check which phone is
     * signed in.
     */
    private static boolean signedIn() {
        return AppStateManager.getInstance().getLoginStatus().isStatus();
    }

    /**
     * After signing out, the reset screen takes the phone as an extra and sends a code, and typing
     * the code the backend recorded opens the password step. Afterwards the old password must
     * answer 42000 and the new one 0.
     */
    @Test
    public void forgottenPasswordIsReplacedWithSmsCode() throws Exception {
        String phone = "13810000001";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        await(() -> Backend.sentCode(phone) != null);
        ((VerificationCodeView) activity.findViewById(R.id.verificationCodeView)).setInputData(Backend.sentCode(phone));
        // Waits until the code has been accepted and the password field is shown before filling it
        // in.
        await(() -> activity.findViewById(R.id.et_password).getVisibility() == View.VISIBLE);
        type(activity, R.id.et_password, "newpass99");
        activity.findViewById(R.id.bt_complete).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("42000", Accounts.login(phone, "abcd1234"));
        assertEquals("0", Accounts.login(phone, "newpass99"));
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() throws Exception {
        String phone = "13810000002";
        Accounts.signUp(phone, "abcd1234");
        UserInfoActivity info = start(UserInfoActivity.class, null);
        // Clicking before a listener is attached would do nothing, so the test waits until the row
        // has one.
        await(() -> info.findViewById(R.id.userinfo_item_editpwn_rl).hasOnClickListeners());
        info.findViewById(R.id.userinfo_item_editpwn_rl).performClick();
        // The row click only records an intent; the test builds ChangePasswordActivity from that
        // intent itself, and started checks that the intent targets that class.
        Activity activity = start(ChangePasswordActivity.class, Accounts.started(ChangePasswordActivity.class));
        type(activity, R.id.old_password_et, "wrong1234");
        type(activity, R.id.new_password_et, "next5678");
        type(activity, R.id.new_verify_password_et, "next5678");
        activity.findViewById(R.id.change_password_finish_btn).performClick();
        // A fixed settle rather than await, because the expected outcome is that nothing happens.
        settle(800);
        assertFalse("a wrong old password changes nothing", activity.isFinishing());
        type(activity, R.id.old_password_et, "abcd1234");
        activity.findViewById(R.id.change_password_finish_btn).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("0", Accounts.login(phone, "next5678"));
    }

    /**
     * Walks the identity pages: the studio choice, female, next, then a nickname and the tv_two
     * option, then next. Sex 2 must be stored locally at once, and after logging in again the
     * nickname and status 2 must come back from the backend.
     */
    @Test
    public void onboardingStoresNicknameGenderAndGrade() throws Exception {
        String phone = "13810000003";
        Accounts.signUp(phone, "abcd1234");
        IdentityNewActivity activity = start(IdentityNewActivity.class, null);
        settle(2000);
        activity.findViewById(R.id.studio).performClick();
        settle(1500);
        activity.findViewById(R.id.iv_female).performClick();
        activity.findViewById(R.id.choose).performClick();
        settle(1500);
        type(activity, R.id.et_nickname, "小红");
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.choose).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(2, user().getSex());
        // Logging in again reloads the user, so the nickname and status below are the values the
        // backend returned, not only the local copy.
        assertEquals("0", Accounts.login(phone, "abcd1234"));
        assertEquals("小红", user().getNickName());
        assertEquals(2, user().getStatus());
    }

    /**
     * The same path, with the teacher choice taken after female is picked; the stored sex ends at
     * 0 and the teacher flag is set, so the gender picked before the switch is not kept.
     */
    @Test
    public void switchingFromStudentToTeacherStoresATeacher() throws Exception {
        String phone = "13810000009";
        Accounts.signUp(phone, "abcd1234");
        IdentityNewActivity activity = start(IdentityNewActivity.class, null);
        settle(2000);
        activity.findViewById(R.id.studio).performClick();
        settle(1500);
        activity.findViewById(R.id.iv_female).performClick();
        activity.findViewById(R.id.teacher).performClick();
        settle(1500);
        activity.findViewById(R.id.choose).performClick();
        settle(1500);
        type(activity, R.id.et_nickname, "王老师");
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.choose).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(0, user().getSex());
        assertTrue(AppStateManager.getInstance().getTeacher());
    }

    @Test
    public void nicknameIsChangedUnlessTaken() throws Exception {
        String phone = "13810000004";
        // A second account takes the name first; signing up the test's own phone afterwards makes
        // it the signed-in user that the nickname screen acts for.
        Accounts.signUp("13810000005", "abcd1234");
        // Its result is not awaited here; the waits inside the next signUp give it time to arrive.
        ProfileModel.getInstance().editNickName(user().getUserId(), "Taken", code -> { });
        Accounts.signUp(phone, "abcd1234");
        Activity nick = Robolectric.buildActivity(SetNicknameActivity.class,
                new Intent().putExtra("flag", 3).putExtra("phone", phone)).setup().get();
        type(nick, R.id.et_nickname, "Taken");
        nick.findViewById(R.id.bt_complete).performClick();
        // A refusal shows only as the screen staying open after a fixed wait.
        settle(600);
        assertFalse("a name someone else has is refused", nick.isFinishing());
        type(nick, R.id.et_nickname, "Lily2");
        nick.findViewById(R.id.bt_complete).performClick();
        await(nick::isFinishing);
        assertTrue(nick.isFinishing());
        assertEquals("0", Accounts.login(phone, "abcd1234"));
        assertEquals("Lily2", user().getNickName());
    }

    /**
     * Signing out through the confirm dialog clears the login flag; after signing up again, the
     * cancel row and its dialog delete the account, after which logging in must answer 40000.
     */
    @Test
    public void signOutAndDeleteAccount() throws Exception {
        String phone = "13810000006";
        Accounts.signUp(phone, "abcd1234");
        UserInfoActivity info = start(UserInfoActivity.class, null);
        settle(600);
        assertEquals(phone, ((TextView) info.findViewById(R.id.userinfo_phone_tv)).getText().toString());
        info.findViewById(R.id.userinfo_item_signout_rl).performClick();
        // The dialog's right button confirms; the latest dialog is the one the row click just
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        settle(600);
        assertFalse(signedIn());

        // signUp ignores the register answer and only requires the login to return 0, so it also
        // works for this number, which already exists.
        Accounts.signUp(phone, "abcd1234");
        info = start(UserInfoActivity.class, null);
        settle(600);
        info.findViewById(R.id.userinfo_item_usercancel_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        await(() -> !signedIn());
        assertFalse(signedIn());
        assertEquals("40000", Accounts.login(phone, "abcd1234"));
    }

    /**
     * The withdraw button does nothing until the check box is ticked; after that it must clear
     * both the agreement flag and the login.
     */
    @Test
    public void withdrawingConsentSignsOut() throws Exception {
        Accounts.signUp("13810000007", "abcd1234");
        Activity activity = start(RecallAgreementActivity.class, null);
        activity.findViewById(R.id.tv_recall_agreement).performClick();
        assertTrue("nothing happens before the box is ticked", signedIn());
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_recall_agreement).performClick();
        settle(600);
        assertFalse(AppStateManager.getInstance().isAgreeAgreement());
        assertFalse(signedIn());
    }

    /**
     * The mode starts off; one switch click turns it on and a second opens
     * TeenagerModelCloseActivity, which must keep the mode on for a wrong password, and turn it
     * off and finish for the account's password.
     */
    @Test
    public void teenagerModeTurnsOffOnlyWithTheAccountPassword() throws Exception {
        Accounts.signUp("13810000008", "abcd1234");
        Activity mode = start(TeenagerModelActivity.class, null);
        // Forced off after the screen has started, so the first switch click is known to turn the
        // mode on.
        AppStateManager.getInstance().setTeenagerModel(false);
        mode.findViewById(R.id.btn_switch).performClick();
        assertTrue(AppStateManager.getInstance().getTeenagerModel());
        mode.findViewById(R.id.btn_switch).performClick();
        Activity activity = start(TeenagerModelCloseActivity.class, Accounts.started(TeenagerModelCloseActivity.class));
        type(activity, R.id.et_password, "wrong1234");
        activity.findViewById(R.id.btn_confirm).performClick();
        settle(600);
        assertTrue(AppStateManager.getInstance().getTeenagerModel());
        type(activity, R.id.et_password, "abcd1234");
        activity.findViewById(R.id.btn_confirm).performClick();
        await(activity::isFinishing);
        assertFalse(AppStateManager.getInstance().getTeenagerModel());
        assertTrue(activity.isFinishing());
    }
}
