/*
 * Checks how AppStateManager derives its membership flags, grade and user fields from the
 * LocalUser passed to setLoginStatus, and what setSignout clears. Each test first lets the app's
 * start work settle and then drives the singleton directly. The backend is started once for the
 * class, and a fresh install runs before each test, so no test inherits another's state. Sign-out
 * effects are read only after a further settle. They are checked in the user database's coupon
 * table and in the question bank's paper records.
 */
package com.alrelio.english.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.greendao.gen.NativeCouponDao;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.paperRelated.PaperStatus;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** CORE-14 session and membership state kept by AppStateManager. */
@RunWith(RobolectricTestRunner.class)
public class SessionStateTest {

    /**
     * Runs before each test, so singletons left by the previous test's application,
     * AppStateManager among them, are dropped and getInstance builds new ones.
     */
    @Before
    public void freshInstall() {
        FreshInstall.reset();
    }

    /**
     * Started once per class, ahead of the per-test reset.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Builds an account the way the server would answer it. Only status, vipType, the experience
     * expiry (epoch millis, compared against currentTimeMillis) and remark vary between cases; a
     * null vipType or expiry stands for a field the server left out.
     */
    private static LocalUser user(int status, Integer vipType, Long experienceExpires, String remark) {
        LocalUser user = new LocalUser();
        user.setUserId("u-state");
        user.setPhoneNumber("13900000100");
        user.setStatus(status);
        user.setCreateDate("2026-12-01 10:00:00");
        user.setVipType(vipType);
        user.setExperienceExpireDate(experienceExpires);
        user.setRemark(remark);
        return user;
    }

    /**
     * Packs the three membership flags into one string, one position each, so each case is a
     * single assertion: "VS-" means VIP and super VIP but no experience membership.
     */
    private static String state() {
        AppStateManager s = AppStateManager.getInstance();
        return (s.isVip() ? "V" : "-") + (s.isSuperVip() ? "S" : "-") + (s.isExperienceVip() ? "E" : "-");
    }

    @Test
    public void theServersMembershipTypeDecidesTheVipState() throws Exception {
        // Lets the start-up work queued on the looper finish first, so it cannot overwrite the
        // state set below.
        AppStartTest.settle(800);
        AppStateManager s = AppStateManager.getInstance();
        // Read once, so the expiries below can sit one hour ahead of it and one second behind it.
        long now = System.currentTimeMillis();
        // vipType 1 gives plain VIP only; the same call sets the grade from status 2 and counts
        // the remark "rated" as rated.
        s.setLoginStatus(true, user(2, 1, null, "rated"));
        assertEquals("V--", state());
        assertEquals("初二", s.getGrade());
        assertTrue(s.isRated());
        assertEquals("u-state", s.getNewUserId());
        s.setLoginStatus(true, user(3, 2, null, ""));
        assertEquals("VS-", state());
        // vipType 990 with an expiry an hour ahead counts as an experience membership, not as VIP,
        // and status 0 reads back as a different grade.
        s.setLoginStatus(true, user(0, 990, now + 3600000L, null));
        assertEquals("--E", state());
        assertEquals("初三", s.getGrade());
        // The same type with an expiry one second in the past leaves every flag off.
        s.setLoginStatus(true, user(1, 990, now - 1000L, null));
        assertEquals("---", state());
        // A missing type and expiry must not throw and must leave every flag off.
        s.setLoginStatus(true, user(1, null, null, null));
        assertEquals("---", state());
    }

    @Test
    public void signingOutClearsTheSessionAndTheCoupons() throws Exception {
        AppStartTest.settle(800);
        AppStateManager s = AppStateManager.getInstance();
        s.setUserPhone("13900000100");
        s.setLoginStatus(true, user(1, 2, null, "shared"));
        // The coupon is stored under the signed-in user's id, so the count of 0 below shows that
        // sign-out deletes the rows rather than only hiding them.
        NativeCouponDao coupons = UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao();
        coupons.insert(new NativeCoupon(null, "u-state", "满减券", 1, 10, 0, "2026-12-17", 24, 0L));

        s.setSignout();
        // Settling lets any work that the sign-out posted to the looper run before the checks.
        AppStartTest.settle(500);
        assertFalse(s.getLoginStatus().isStatus());
        assertNull(s.getPhone());
        assertEquals("---", state());
        assertFalse(s.isShared());
        // The user id reads back as the empty string, not null.
        assertEquals("", s.getNewUserId());
        assertEquals(0, coupons.count());
    }

    @Test
    public void signingOutForgetsTheFinishedPapers() throws Exception {
        AppStartTest.settle(800);
        AppStateManager s = AppStateManager.getInstance();
        s.setLoginStatus(true, user(1, 2, null, ""));
        PaperStatus done = new PaperStatus();
        // Status 1 is what isPaperCompleted counts as finished; the assertion below proves the
        // record is visible before sign-out.
        done.setPaperId(7001);
        done.setStatus(1);
        DaoManager.getDaoSession(RuntimeEnvironment.getApplication()).getPaperStatusDao().insertOrReplace(done);
        assertTrue(UserRecordCallHelper.isPaperCompleted(RuntimeEnvironment.getApplication(), 7001));

        s.setSignout();
        AppStartTest.settle(500);
        // The same paper is no longer completed, so sign-out reached the question bank's database
        // as well.
        assertFalse(UserRecordCallHelper.isPaperCompleted(RuntimeEnvironment.getApplication(), 7001));
    }
}
