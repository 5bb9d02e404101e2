package com.alrelio.english.activity.login;

import static org.junit.Assert.assertTrue;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.MyApplication;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.english.utils.MD5Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test support of the account tests: a fresh app state per test (the app keeps its preferences,
 * databases, models and event bus in static singletons that outlive Robolectric's per-test
 * application), the course database copied as the splash screen does it, and accounts made on the
 * backend replacement through the app's own model.
 */
public final class Accounts {

    private Accounts() {
    }

    public static void freshApp() throws Exception {
        for (Class<?> owner : new Class<?>[]{GreenDaoManager.class, CourseDBManager.class, UserDBManager.class}) {
            for (String name : new String[]{"mDevOpenHelper", "mDaoMaster", "mDaoSession"}) {
                set(owner, name, null);
            }
        }
        set(CourseDBManager.class, "mCourseDbManager", null);
        set(UserDBManager.class, "mDbManager", null);
        set(AppStateManager.class, "instance", null);
        set(StageModel.class, "instance", null);
        set(UserModel.class, "instance", null);
        set(ProfileModel.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        set(com.alrelio.english.utils.Toast.class, "lastClickTime", 0L);
        set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        // the device's decoder plays the app's sounds; the host has none
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        CountDownLatch copied = new CountDownLatch(1);
        DBFileUtils.copyDb(MyApplication.instance.getContext(), new LoadDataListener() {
            @Override
            public void start() {
            }

            @Override
            public void complete() {
                copied.countDown();
            }

            @Override
            public void error(String errorString) {
            }
        });
        assertTrue("course database copied", copied.await(20, TimeUnit.SECONDS));
        Thread.sleep(300);
        AppStartTest.settle(600);
    }

    public static void signUp(String phone, String password) throws InterruptedException {
        ProfileModel.getInstance().register(phone, MD5Utils.getMd5(password), 0, null, code -> { });
        AppStartTest.settle(600);
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, code -> { });
        AppStartTest.settle(600);
        AppStateManager.getInstance().setUserPhone(phone);
    }

    /** Logs in again through the app's model and answers the backend's code. */
    public static String login(String phone, String password) throws InterruptedException {
        String[] result = new String[1];
        ProfileModel.getInstance().login(phone, 0, MD5Utils.getMd5(password), null, code -> result[0] = code);
        AppStartTest.settle(600);
        return result[0];
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
