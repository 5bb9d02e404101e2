package com.alrelio.english.fragment;

import static com.alrelio.english.AppStartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.AccountActivity;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.login.UserInfoActivity;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The profile tab's header: who is signed in, coins, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNewFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static AppCompatActivity host(ProfileNewFragment fragment) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(300);
        return host;
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(AppCompatActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInHeaderShowsTheUserAndOpensTheAccountScreen() throws Exception {
        Accounts.signUp("13850000001", "abcd1234");
        AppStateManager.getInstance().setGrade(2);
        AppCompatActivity host = host(new ProfileNewFragment());
        assertEquals("0", text(host, R.id.hear_number));
        assertEquals("初二", text(host, R.id.hear_sub_name));
        host.findViewById(R.id.hear_linear).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
        host.findViewById(R.id.hear_relative).performClick();
        assertEquals(RechargeActivity.class.getName(), nextStarted());

        AppStateManager.getInstance().setSignout();
        EventBus.getDefault().post(new LogLoginOut(false, true));
        settle(200);
        assertEquals(host.getString(R.string.main_login), text(host, R.id.hear_name));
    }

    @Test
    public void guestHeaderLeadsToLogin() throws Exception {
        AppCompatActivity host = host(new ProfileNewFragment());
        assertEquals(host.getString(R.string.main_login), text(host, R.id.hear_name));
        host.findViewById(R.id.hear_linear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted());
    }
}
