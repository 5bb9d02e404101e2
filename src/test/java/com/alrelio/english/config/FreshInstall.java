package com.alrelio.english.config;

import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.model.OnlineParamModel;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.utils.Manager.OssManager;

import java.lang.reflect.Field;

/** Drops the app's singletons, which outlive Robolectric's per-test app: a test starts as a fresh install. */
public final class FreshInstall {

    private FreshInstall() {
    }

    public static void reset() {
        drop(AppStateManager.class, "instance");
        drop(GreenDaoManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession");
        drop(CourseDBManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession", "mCourseDbManager");
        drop(UserDBManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession", "mDbManager");
        drop(OssManager.class, "mOssManager");
        drop(OnlineParamModel.class, "instance");
    }

    private static void drop(Class<?> owner, String... names) {
        try {
            for (String name : names) {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
