/*
 * Robolectric tests of the app's start path: the process-start fetch of online parameters and the
 * launcher icon swap, the first-run consent screen, the splash screen's wait, course copy, ad and
 * remote sign-in warning, and the rate task run by AppStartListenService. Local state is reset
 * before every test, while the backend is started once for the whole class. Background work is
 * waited for with AppStartTest.settle, and delayed main-thread posts are run by idling the main
 * looper for a set time.
 */
package com.alrelio.english.activity;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.handler.RateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.service.AppStartListenService;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.Backend;

/** CORE-1 process start, CORE-3 first-run screen, CORE-4 splash, CORE-15 rate task, CORE-18 launcher icon swap. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Runs before every test, so each one starts from the local state FreshInstall.reset gives
     * rather than what an earlier test left behind.
     */
    @Before
    public void freshInstall() {
        FreshInstall.reset();
    }

    /**
     * Runs once, before any test in the class, so the backend is up before the first per-test
     * reset.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void processStartFetchesParamsAndSwapsTheIconInTheBackground() throws Exception {
        // Gives the process-start fetch of online parameters time to finish; the next assertion
        // checks that the exam time came from the backend and not from the empty default.
        AppStartTest.settle(1000);
        assertEquals("2027-06-15", OnlineParamUtil.getString("examTime", ""));

        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The two launcher entries that the swap toggles: in each half of this test, exactly one
        // of them is expected to be enabled.
        ComponentName launcher = new ComponentName(app, "com.alrelio.english.activity.LauncherActivity");
        ComponentName sprint = new ComponentName(app, "com.alrelio.english.SprintActivity");
        // Starts with no stored icon name, so the swap to SprintActivity below shows up as a
        // change from the empty state.
        AppStateManager.getInstance().setAppIconChanged("");
        ActivityController<AboutusActivity> screen = Robolectric.buildActivity(AboutusActivity.class).setup();
        // Pausing and stopping the only screen sends the app to the background; the assertions
        // follow immediately, so the swap must be finished by the time stop returns.
        screen.pause().stop();
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(sprint));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals("SprintActivity", AppStateManager.getInstance().getLocalAppIcon());

        // With the online switch turned off, cycling the screen through the foreground and
        // background again must undo the swap: the launcher is back on, the sprint entry is off
        // and the stored name is emptied.
        OnlineParamUtil.getOnlineParam().put("app_icon_dynamic_change", "off");
        screen.restart().resume().pause().stop();
        assertEquals(COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(sprint));
        assertEquals("", AppStateManager.getInstance().getLocalAppIcon());
    }

    /**
     * With the agreement unset, pressing disagree must show the toast saying the user agreement
     * and privacy policy are required, close the screen and leave the flag false.
     */
    @Test
    public void disagreeingClosesTheFirstRunScreen() throws Exception {
        AppStateManager.getInstance().setIsAgreeAgreement(false);
        PermissionSpecificationActivity first = Robolectric.buildActivity(PermissionSpecificationActivity.class).setup().get();
        first.findViewById(R.id.tv_disagree).performClick();
        assertEquals("需要同意用户协议和隐私政策才能使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        assertFalse(AppStateManager.getInstance().isAgreeAgreement());
    }

    @Test
    public void splashCopiesTheCatalogueAndWaitsBeforeTheMainScreen() throws Exception {
        // Auth shown, terms accepted and the splash ad switched off below, so the splash takes the
        // path that goes straight to MainActivity after a wait.
        AppStateManager.getInstance().setShowAuth(true);
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStartTest.settle(500);
        OnlineParamUtil.getOnlineParam().put("co_splash_setting", "off");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing has been started right after setup, because the move to the main screen waits on
        // the copy and a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppStartTest.settle(1000);
        // settle(1000) first lets the catalogue copy finish; then 1700 ms of main-looper time runs
        // the splash's delayed move to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The copied course database must hold 16 book rows and 71 word rows.
        assertEquals(16, GreenDaoManager.getDaoSession(splash).getEnglishBookStatusDao().count());
        assertEquals(71, GreenDaoManager.getDaoSession(splash).getEnglishWordStatusDao().count());
    }

    /**
     * With the ad left on, the splash must show the skip view and set the banner flag, and a
     * banner click must pass the ad page in the h5Url extra and finish the splash.
     */
    @Test
    public void splashShowsTheAdAndItsLink() throws Exception {
        AppStartTest.settle(800);
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppStartTest.settle(1500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_jump).getVisibility());
        assertTrue(AppStateManager.getInstance().getIsShowBanner());
        splash.findViewById(R.id.iv_banner).performClick();
        assertEquals("http://studyapp.example/ad/splash.html", shadowOf(splash).getNextStartedActivity().getStringExtra("h5Url"));
        // getNextStartedActivity consumes each intent it returns, so this call sees a different
        // start from the one carrying the ad link; the banner click is expected to start two
        // screens, one of them MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Registers and logs in through ProfileModel, then logs the same account in over plain HTTP
     * with another device id; a splash opened afterwards must warn that the account signed in
     * elsewhere and ask the user to sign in again.
     */
    @Test
    public void splashWarnsWhenTheAccountIsSignedInElsewhere() throws Exception {
        AppStartTest.settle(800);
        String phone = "13900000300";
        // Passed unchanged to the app's model and to the raw request below, so both logins use the
        // same string.
        String password = "e14fcd72fc01736928c70c08a0328de5";
        ProfileModel.getInstance().register(phone, password, 0, null, code -> { });
        AppStartTest.settle(800);
        ProfileModel.getInstance().login(phone, 0, password, null, code -> { });
        AppStartTest.settle(800);

        // the same account signs in on another phone
        HttpURLConnection other = (HttpURLConnection) new URL("http://api.studyapp.example/junior/juniorAccounts/v3/login").openConnection();
        other.setDoOutput(true);
        // Form-encoded body that differs from the app's login only in deviceId; the 200 answer
        // confirms that the second sign-in was accepted.
        other.getOutputStream().write(("phoneNumber=" + phone + "&type=0&password=" + password + "&deviceId=other-phone").getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());

        FreshInstall.clearThrottles();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        AppStartTest.settle(1000);
        // The warning is a custom toast, so its text is read from the tv_toast view inside the
        // toast's view.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertEquals("账户在别处登录，请重新登录", ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    /** CORE-15: the rate task counts as done once an app market runs while the app waits. */
    public static class Rates {
        /**
         * Types of every RateEvent received, in arrival order; its size and contents are the only
         * evidence the test has of the rate task.
         */
        final List<Integer> types = new ArrayList<>();

        /**
         * EventBus calls this for each posted RateEvent while the object is registered.
         */
        @Subscribe
        public void onRate(RateEvent event) {
            types.add(event.getType());
        }
    }

    /**
     * A first service, run while no market process is listed, must post nothing in 20 s and stop
     * itself. A second service posts nothing for 12 s, then posts one event of type 1 within 3 s
     * of a market process appearing, and none in the following 10 s.
     */
    @Test
    public void rateTaskIsDoneOnlyWhileAnAppMarketRuns() {
        Application app = RuntimeEnvironment.getApplication();
        Rates rates = new Rates();
        // Registered on the shared default bus and unregistered in finally, so a failed assertion
        // cannot leave this subscriber collecting events in later tests.
        EventBus.getDefault().register(rates);
        try {
            // the app stays in the foreground
            Robolectric.buildActivity(AboutusActivity.class).setup();
            AppStartListenService idle = Robolectric.buildService(AppStartListenService.class).create().startCommand(0, 1).get();
            // 20 s of main-looper time with no market process listed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals(0, rates.types.size());
            assertTrue(shadowOf(idle).isStoppedBySelf());

            Robolectric.buildService(AppStartListenService.class).create().startCommand(0, 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            assertEquals(0, rates.types.size());
            ActivityManager.RunningAppProcessInfo market = new ActivityManager.RunningAppProcessInfo();
            market.processName = "com.huawei.appmarket";
            // The shadow ActivityManager now reports a single running process whose name is a
            // market's package, for the service to find on its next check.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(market));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Exactly one event, of type 1; the 10 s that follow show it is not posted again.
            assertEquals("[1]", rates.types.toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(1, rates.types.size());
        } finally {
            EventBus.getDefault().unregister(rates);
        }
    }
}
