/*
 * Robolectric tests of the app's start: the launcher check, a first run from the agreement to the
 * main screen, and a returning signed-in start. One backend serves the whole class, and
 * FreshInstall resets app state before each test so no test depends on another's order. settle()
 * alternates idling the main looper with real sleeps so that replies finished on background
 * threads reach the screens. The other test classes reuse it for the same purpose.
 */
package com.alrelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.activity.LauncherActivity;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.activity.PermissionSpecificationActivity;
import com.alrelio.english.activity.WelcomeActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.sheets.SheetsTest;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import server.Backend;

/**
 * The start path, as the app runs it behind the launcher's signature check: on a first run the
 * agreement and permission screen, the age choice, the splash screen, then the main screen with
 * its pages. It is also the start command: it prints what the main screen shows and writes a PNG
 * of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class, so every test talks to the same backend.
        Backend.start();
    }

    @Before
    public void freshInstall() {
        // Each test starts from a fresh-install state, whatever the previous test changed.
        FreshInstall.reset();
    }

    /** Lets the backend answer and the main thread deliver it. */
    public static void settle(long millis) throws InterruptedException {
        // Sleeps for real in 50 ms steps, idling the main looper before each sleep and once more
        // at the end. settle(100) idles three times over about 100 ms, while settle(0) only idles
        // once.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherStopsWithoutTheMakersSignature() {
        // Under the test runner the launcher does not see the expected signature, so no next
        // activity may have been started.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstRunGoesFromTheAgreementToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity permission = Robolectric.buildActivity(PermissionSpecificationActivity.class).setup().get();
        permission.findViewById(R.id.tv_agree).performClick();
        // The agreement click opens the age dialog; picking the fourteen-or-over choice is what
        // leads on to the welcome screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fourteenYears).performClick();
        settle(100);
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        settle(500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_welcome_banner).getVisibility()); // the splash ad
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_jump).getVisibility());           // and its skip button
        // Moves the looper clock three seconds ahead without really waiting, which fires the
        // splash timer that starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        settle(1000);
        ViewPager pager = findPager(activity.getWindow().getDecorView());
        assertNotNull(pager);
        assertEquals(5, pager.getAdapter().getCount());   // home, video, VIP, books, profile
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_video).getVisibility());

        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectText(root, shown);
        System.out.println("Main screen shows (" + pager.getAdapter().getCount() + " pages):" + shown);
        // Rendered at the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A returning learner starts the app signed in: the home page offers the edition switch and the change-area link. */
    @Test
    public void returningLearnerGetsTheEditionSwitchAndTheAreaLink() throws Exception {
        // State as an earlier first start leaves it: agreement accepted, age choice made, teenager
        // mode off, signed in and profile filled.
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStateManager.getInstance().setShowAuth(true);   // as the age choice "14 or over" left it
        AppStateManager.getInstance().setTeenagerModel(false);
        SheetsTest.login("13930000001");
        AppStateManager.getInstance().setUserInfo(true);   // the profile was filled in on the first start
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        Application app = RuntimeEnvironment.getApplication();
        // The main screen opens the area chooser on its own at start, so this activity is already
        // started before any click.
        assertEquals(ChooseAreaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_change_edition).getVisibility());   // 切换版本
        View area = main.findViewById(R.id.tv_change_area);
        assertEquals(View.VISIBLE, area.getVisibility());
        area.performClick();
        // The area link opens the same chooser again.
        assertEquals(ChooseAreaActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches depth-first in child order and returns the first ViewPager it meets, or null when
     * the tree holds none.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order walk that skips every subtree which is not VISIBLE, whether INVISIBLE or GONE. It
     * appends the text of each non-empty TextView on its own line, indented by two spaces.
     */
    private static void collectText(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
