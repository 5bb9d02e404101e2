package com.alrelio.english.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.config.AppStateManager;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Backend;

/** CORE-1 process start, CORE-3 first-run screen, CORE-4 splash, CORE-18 launcher icon swap. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void processStartFetchesParamsAndSwapsTheIconInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.settle(1000);
        assertEquals("2027-06-15", OnlineParamUtil.getString("examTime", ""));

        PackageManager pm = app.getPackageManager();
        ComponentName launcher = new ComponentName(app, "com.alrelio.english.activity.LauncherActivity");
        ComponentName sprint = new ComponentName(app, "com.alrelio.english.SprintActivity");
        AppStateManager.getInstance().setAppIconChanged("");
        OnlineParamUtil.getOnlineParam().put("app_icon_dynamic_change", "on@SprintActivity");
        ActivityController<AboutusActivity> screen = Robolectric.buildActivity(AboutusActivity.class).setup();
        assertTrue(pm.getComponentEnabledSetting(sprint) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        screen.pause().stop();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(sprint));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals("SprintActivity", AppStateManager.getInstance().getLocalAppIcon());

        OnlineParamUtil.getOnlineParam().put("app_icon_dynamic_change", "off");
        screen.restart().resume().pause().stop();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(sprint));
        assertEquals("", AppStateManager.getInstance().getLocalAppIcon());
    }

    @Test
    public void disagreeingClosesTheFirstRunScreen() throws Exception {
        AppStateManager.getInstance().setIsAgreeAgreement(false);
        AppStartTest.settle(2100); // toasts closer than 2 s to the last one are dropped
        PermissionSpecificationActivity first = Robolectric.buildActivity(PermissionSpecificationActivity.class).setup().get();
        first.findViewById(R.id.tv_disagree).performClick();
        assertEquals("需要同意用户协议和隐私政策才能使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        assertFalse(AppStateManager.getInstance().isAgreeAgreement());
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void splashCopiesTheCatalogueAndWaitsBeforeTheMainScreen() throws Exception {
        AppStateManager.getInstance().setShowAuth(true);
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStartTest.settle(500);
        OnlineParamUtil.getOnlineParam().put("co_splash_setting", "off");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppStartTest.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        assertEquals(16, GreenDaoManager.getDaoSession(splash).getEnglishBookStatusDao().count());
        assertEquals(51, GreenDaoManager.getDaoSession(splash).getEnglishWordStatusDao().count());
        assertFalse(AppStateManager.getInstance().isVip());
    }
}
