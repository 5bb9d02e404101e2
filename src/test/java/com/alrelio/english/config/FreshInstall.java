package com.alrelio.english.config;

import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.coupon.view.VipJSFragment;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.model.OnlineParamModel;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.utils.Manager.OssManager;
import com.alrelio.english.utils.NoFastClickUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.videoNew.listener.VideoPlayManager;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/** Drops the app's singletons, which outlive Robolectric's per-test app: a test starts as a fresh install. */
public final class FreshInstall {

    private FreshInstall() {
    }

    public static void reset() {
        set(null, AppStateManager.class, "instance");
        set(null, GreenDaoManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession");
        set(null, CourseDBManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession", "mCourseDbManager");
        set(null, UserDBManager.class, "mDevOpenHelper", "mDaoMaster", "mDaoSession", "mDbManager");
        set(null, OssManager.class, "mOssManager");
        for (Class<?> single : new Class<?>[]{OnlineParamModel.class, StageModel.class, UserModel.class, ProfileModel.class,
                VideoContentManager.class, VideoContentModel.class, VideoPlayManager.class}) {
            set(null, single, "instance");
        }
        set(null, EventBus.class, "defaultInstance");
        clearThrottles();
    }

    /**
     * The app's toast and click throttles count on the wall clock, and ButterKnife turns clicks back
     * on through the main looper, whose queue a test's end drops: cleared, no toast or tap waits on
     * an earlier one, whatever the order and the machine's speed.
     */
    public static void clearThrottles() {
        for (Class<?> throttle : new Class<?>[]{Toast.class, NoFastClickUtils.class, FastClickUtils.class, VipJsActivity.class, VipJSFragment.class}) {
            set(0L, throttle, "lastClickTime");
        }
        try {
            set(true, Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object value, Class<?> owner, String... names) {
        try {
            for (String name : names) {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
