package com.alrelio.english.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.Api.AccountApi;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.db.UserDBManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test accounts for the pay area: an account is registered at the backend replacement and signed
 * in through the app's own login; the user it answers is unpaid.
 */
public final class PayUsers {

    private static int next = (int) (System.nanoTime() % 100000);
    private static Boolean teenagerModeBefore;

    private PayUsers() {
    }

    /**
     * Screens of earlier tests in this JVM that were never destroyed stay on the EventBus and
     * would answer this test's events too: they are taken off before a test starts its own.
     */
    @SuppressWarnings("unchecked")
    public static void dropStaleScreens() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        Map<Object, ?> subscribers = (Map<Object, ?>) field.get(EventBus.getDefault());
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            if (s instanceof Activity || s instanceof Fragment) {
                EventBus.getDefault().unregister(s);
            }
        }
    }

    /** Signs a new, unpaid account in and clears the stored coupons; returns its phone number. */
    public static String signIn() throws Exception {
        dropStaleScreens();
        AppStartTest.settle(300);
        String phone = String.format("139%08d", next++);
        HttpURLConnection c = (HttpURLConnection) new URL(AccountApi.register).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("phoneNumber=" + phone + "&password=pw123456&type=0&deviceId=test").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        final String[] code = new String[1];
        ProfileModel.getInstance().login(phone, 0, "pw123456", null, result -> code[0] = result);
        for (int i = 0; i < 60 && code[0] == null; i++) {
            AppStartTest.settle(50);
        }
        assertEquals("0", code[0]);
        AppStateManager.getInstance().setUserPhone(phone);
        declineTeenagerMode();
        assertFalse(AppStateManager.getInstance().isVip());
        assertFalse(AppStateManager.getInstance().isSuperVip());
        UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao().deleteAll();
        return phone;
    }

    /** The choice the start path's teenager-mode dialog records when the user declines it. */
    public static void declineTeenagerMode() {
        if (teenagerModeBefore == null) {
            teenagerModeBefore = AppStateManager.getInstance().getTeenagerModel();
        }
        AppStateManager.getInstance().setTeenagerModel(false);
    }

    /** Signs out as the app does and puts back the teenager mode, so later tests start as before. */
    public static void signOut() throws Exception {
        dropStaleScreens();
        AppStateManager.getInstance().setSignout();
        FreshInstall.clearThrottles();
        if (teenagerModeBefore != null) {
            AppStateManager.getInstance().setTeenagerModel(teenagerModeBefore);
            teenagerModeBefore = null;
        }
        AppStartTest.settle(300);
    }

    public static List<NativeCoupon> storedCoupons() {
        return UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao().queryBuilder().list();
    }
}
