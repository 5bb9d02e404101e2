package com.alrelio.english.activity.login;

import static com.alrelio.english.AppStartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.bean.LocalUser;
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
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Password, profile and account jobs of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static LocalUser user() {
        return AppStateManager.getInstance().getLoginStatus().getLoginUser();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void forgottenPasswordIsReplacedWithSmsCode() throws Exception {
        String phone = "13810000001";
        Accounts.signUp(phone, "abcd1234");
        AppStateManager.getInstance().setSignout();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        settle(600);
        ((VerificationCodeView) activity.findViewById(R.id.verificationCodeView)).setInputData(Backend.sentCode(phone));
        settle(600);
        ((EditText) activity.findViewById(R.id.et_password)).setText("newpass99");
        activity.findViewById(R.id.bt_complete).performClick();
        settle(800);
        assertTrue(activity.isFinishing());
        assertEquals("42000", Accounts.login(phone, "abcd1234"));
        assertEquals("0", Accounts.login(phone, "newpass99"));
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() throws Exception {
        String phone = "13810000002";
        Accounts.signUp(phone, "abcd1234");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle(800);
        info.findViewById(R.id.userinfo_item_editpwn_rl).performClick();
        Intent change = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        ((EditText) activity.findViewById(R.id.old_password_et)).setText("wrong1234");
        ((EditText) activity.findViewById(R.id.new_password_et)).setText("next5678");
        ((EditText) activity.findViewById(R.id.new_verify_password_et)).setText("next5678");
        activity.findViewById(R.id.change_password_finish_btn).performClick();
        settle(800);
        assertFalse("a wrong old password changes nothing", activity.isFinishing());
        ((EditText) activity.findViewById(R.id.old_password_et)).setText("abcd1234");
        activity.findViewById(R.id.change_password_finish_btn).performClick();
        settle(800);
        assertTrue(activity.isFinishing());
        assertEquals("0", Accounts.login(phone, "next5678"));
    }

    @Test
    public void onboardingStoresNicknameGenderAndGrade() throws Exception {
        String phone = "13810000003";
        Accounts.signUp(phone, "abcd1234");
        IdentityNewActivity activity = Robolectric.buildActivity(IdentityNewActivity.class).setup().get();
        settle(2000);
        activity.findViewById(R.id.studio).performClick();
        settle(1500);
        activity.findViewById(R.id.iv_female).performClick();
        activity.findViewById(R.id.choose).performClick();
        settle(1500);
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("小红");
        activity.findViewById(R.id.tv_two).performClick();
        activity.findViewById(R.id.choose).performClick();
        settle(800);
        assertTrue(activity.isFinishing());
        assertEquals("小红", user().getNickName());
        assertEquals(2, user().getSex());
        assertEquals(2, user().getStatus());
        assertEquals("0", Accounts.login(phone, "abcd1234"));
        assertEquals("小红", user().getNickName());
        assertEquals(2, user().getStatus());
    }

    @Test
    public void gradeAndNicknameAreChanged() throws Exception {
        String phone = "13810000004";
        Accounts.signUp("13810000005", "abcd1234");
        ProfileModel.getInstance().editNickName(user().getUserId(), "Taken", code -> { });
        Accounts.signUp(phone, "abcd1234");
        Robolectric.buildActivity(GradeActivity.class).setup().get().findViewById(R.id.grade_juniors3_rl).performClick();
        settle(600);
        assertEquals(3, user().getStatus());

        SetNicknameActivity nick = Robolectric.buildActivity(SetNicknameActivity.class,
                new Intent().putExtra("flag", 3).putExtra("phone", phone)).setup().get();
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Taken");
        nick.findViewById(R.id.bt_complete).performClick();
        settle(600);
        assertFalse("a name someone else has is refused", nick.isFinishing());
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Lily2");
        nick.findViewById(R.id.bt_complete).performClick();
        settle(600);
        assertTrue(nick.isFinishing());
        assertEquals("0", Accounts.login(phone, "abcd1234"));
        assertEquals("Lily2", user().getNickName());
        assertEquals(3, user().getStatus());
    }

    @Test
    public void signOutAndDeleteAccount() throws Exception {
        String phone = "13810000006";
        Accounts.signUp(phone, "abcd1234");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle(600);
        assertEquals(phone, ((TextView) info.findViewById(R.id.userinfo_phone_tv)).getText().toString());
        info.findViewById(R.id.userinfo_item_signout_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        settle(600);
        assertFalse(AppStateManager.getInstance().getLoginStatus().isStatus());
        assertTrue(info.isFinishing());

        assertEquals("0", Accounts.login(phone, "abcd1234"));
        AppStateManager.getInstance().setUserPhone(phone);
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        settle(600);
        info.findViewById(R.id.userinfo_item_usercancel_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        settle(800);
        assertFalse(AppStateManager.getInstance().getLoginStatus().isStatus());
        String[] registered = new String[1];
        ProfileModel.getInstance().checkRegister(phone, (code, word) -> registered[0] = code);
        settle(500);
        assertEquals("40000", registered[0]);
    }

    @Test
    public void withdrawingConsentSignsOut() throws Exception {
        Accounts.signUp("13810000007", "abcd1234");
        Activity activity = Robolectric.buildActivity(RecallAgreementActivity.class).setup().get();
        activity.findViewById(R.id.tv_recall_agreement).performClick();
        assertTrue("nothing happens before the box is ticked", AppStateManager.getInstance().getLoginStatus().isStatus());
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_recall_agreement).performClick();
        settle(600);
        assertFalse(AppStateManager.getInstance().isAgreeAgreement());
        assertFalse(AppStateManager.getInstance().getLoginStatus().isStatus());
    }

    @Test
    public void teenagerModeTurnsOffOnlyWithTheAccountPassword() throws Exception {
        Accounts.signUp("13810000008", "abcd1234");
        Activity mode = Robolectric.buildActivity(TeenagerModelActivity.class).setup().get();
        AppStateManager.getInstance().setTeenagerModel(false);
        mode.findViewById(R.id.btn_switch).performClick();
        assertTrue(AppStateManager.getInstance().getTeenagerModel());
        mode.findViewById(R.id.btn_switch).performClick();
        Intent close = nextStarted();
        assertEquals(TeenagerModelCloseActivity.class.getName(), close.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TeenagerModelCloseActivity.class, close).setup().get();
        ((EditText) activity.findViewById(R.id.et_password)).setText("wrong1234");
        activity.findViewById(R.id.btn_confirm).performClick();
        settle(600);
        assertTrue(AppStateManager.getInstance().getTeenagerModel());
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcd1234");
        activity.findViewById(R.id.btn_confirm).performClick();
        settle(600);
        assertFalse(AppStateManager.getInstance().getTeenagerModel());
        assertTrue(activity.isFinishing());
    }
}
