package com.alrelio.english.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.MyApplication;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.english.utils.MD5Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.Backend;

/**
 * Test support: the backend, a fresh app state per test (the app's singletons outlive Robolectric's
 * per-test application), the course database copied as the splash screen does, and accounts made
 * through the app's own model.
 */
public final class Accounts {

    public static void freshApp() throws Exception {
        Backend.start();
        FreshInstall.reset();
        // the device's decoder plays the app's sounds; the host has none
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        CountDownLatch copied = new CountDownLatch(1);
        DBFileUtils.copyDb(MyApplication.instance.getContext(), new LoadDataListener() {
            public void start() {
            }

            public void complete() {
                copied.countDown();
            }

            public void error(String errorString) {
            }
        });
        assertTrue("course database copied", copied.await(20, TimeUnit.SECONDS));
        Thread.sleep(300);
        AppStartTest.settle(600);
    }

    public static void signUp(String phone, String password) throws InterruptedException {
        String[] registered = new String[1];
        ProfileModel.getInstance().register(phone, MD5Utils.getMd5(password), 0, null, code -> registered[0] = code);
        await(() -> registered[0] != null);
        assertEquals("0", login(phone, password));
        AppStateManager.getInstance().setUserPhone(phone);
    }

    /** Logs in again (the backend's answer code). */
    public static String login(String phone, String password) throws InterruptedException {
        String[] result = new String[1];
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, code -> result[0] = code);
        await(() -> result[0] != null);
        return result[0];
    }

    /** Lets the backend answer and the main thread deliver until done (at most 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            AppStartTest.settle(50);
        }
    }

    public static LocalUser user() {
        return AppStateManager.getInstance().getLoginStatus().getLoginUser();
    }

    /** The activity the app started last. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last started activity's intent, checked to be of this class. */
    public static Intent started(Class<?> activity) {
        Intent intent = next();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Shows a fragment as a page of the main screen. */
    public static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppStartTest.settle(500);
        return host;
    }

    /** Lets time pass on the main thread (delayed posts and layout). */
    public static void later(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppStartTest.settle(100);
    }
}
