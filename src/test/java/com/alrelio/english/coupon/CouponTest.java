/*
 * Exercises the coupon grant behind CouponUtils.getVipState, the CouponDialog it feeds, the two
 * lists of the my-coupons screen and the prices handed to the VIP page. Each test signs a new
 * unpaid account in through PayUsers, which also empties the stored coupons, and signs it out
 * afterwards. getVipState answers through a callback once its work is done, and vipState waits for
 * that answer. Tests reset the day's popup count with clearEjectTimes and move receive times back
 * to cross the 48-hour validity. VIP flags set along the way are put back in finally blocks, so a
 * failed assertion does not leak them.
 */
package com.alrelio.english.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.RetrofitManager;
import com.alrelio.english.coupon.view.CouponActivity;
import com.alrelio.english.coupon.view.CouponDialog;
import com.alrelio.english.coupon.view.CouponUnUseFragment;
import com.alrelio.english.coupon.view.LoseEfficacyFragment;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.model.db.UserDBManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.Backend;

/** Coupon grant and popup (CouponUtils.getVipState + CouponDialog) and the "my coupons" screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Pattern of the stored receive time; coupon() and the expiry step both write ages with it, so
     * the coupon code judges them the same way.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Runs after every test, passed or failed, so the next test inherits neither this account, its
     * VIP flags nor the throttle times.
     */
    @After
    public void signOut() throws Exception {
        PayUsers.signOut();
    }

    @SuppressWarnings("unchecked")
    private static List<NativeCoupon> vipState(Activity host) throws Exception {
        final Object[] answer = {"none", null};
        CouponUtils.getVipState((list, title) -> {
            answer[0] = list;
            answer[1] = title;
        }, host);
        for (int i = 0; i < 40 && "none".equals(answer[0]); i++) {
            AppStartTest.settle(50);
        }
        assertTrue("the coupon state is answered", !"none".equals(answer[0]));
        return (List<NativeCoupon>) answer[0];
    }

    /**
     * Builds an unsaved coupon. Type 1 gets the single-subject title and any other type the
     * all-subject one. The duration is 48 hours and the receive time is hoursAgo before now, so 1
     * is still valid and 49 has run out.
     */
    private static NativeCoupon coupon(int type, int price, long hoursAgo, int status) {
        NativeCoupon c = new NativeCoupon();
        c.setType(type);
        c.setPrice(price);
        c.setTitle(type == 1 ? "单科会员优惠券" : "全科会员优惠券");
        c.setDuration(48);
        c.setStatus(status);
        c.setReceiveTime(TIME.format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L)));
        return c;
    }

    @Test
    public void newUserGetsCouponsInAPopupThatLeadsToTheVipPage() throws Exception {
        String phone = PayUsers.signIn();
        String today = CouponUtils.getTodayDate();
        // Zeroes today's popup count, so shows counted earlier in this JVM cannot hold the grant
        // back.
        AppStateManager.getInstance().clearEjectTimes(today);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // A new user is granted exactly two coupons, type 1 at 10 and then type 2 at 30.
        List<NativeCoupon> granted = vipState(host);
        assertEquals(2, granted.size());
        assertEquals(1, granted.get(0).getType());
        assertEquals(10, granted.get(0).getPrice());
        assertEquals(2, granted.get(1).getType());
        assertEquals(30, granted.get(1).getPrice());
        // The grant is also stored with the phone number as the user id and status 0 (unused).
        List<NativeCoupon> stored = PayUsers.storedCoupons();
        assertEquals(2, stored.size());
        assertEquals(phone, stored.get(0).getUserId());
        assertEquals(0, stored.get(0).getStatus());

        CouponDialog dialog = new CouponDialog(host, granted, "新人优惠券到账啦！");
        dialog.show();
        AppStartTest.settle(200);
        assertEquals("新人优惠券到账啦！", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = dialog.findViewById(R.id.rv_vip);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Showing the dialog counts one show for today.
        assertEquals(1, AppStateManager.getInstance().getIsEjectTimes(today));

        // Tapping use closes the dialog and starts VipJsActivity with the source "couponDialog".
        dialog.findViewById(R.id.tv_use).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipJsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("couponDialog", next.getStringExtra("source"));
    }

    @Test
    public void popupRulesKeepValidCouponsCountShowsAndReplaceExpiredOnes() throws Exception {
        PayUsers.signIn();
        String today = CouponUtils.getTodayDate();
        AppStateManager.getInstance().clearEjectTimes(today);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first call grants the new user's pair.
        assertEquals(2, vipState(host).size());

        // valid unused coupons are offered again, not granted twice, while today's count is under 2
        AppStateManager.getInstance().setIsEjectTimes(today);
        // The same two stored coupons are offered again; the table still holds two, so nothing was
        // granted twice.
        assertEquals(2, vipState(host).size());
        assertEquals(2, PayUsers.storedCoupons().size());
        // A second recorded show reaches the daily limit of two, so the next call answers null.
        AppStateManager.getInstance().setIsEjectTimes(today);
        assertNull(vipState(host));

        // a VIP (state set here, as a purchase would leave it) gets one show a day
        AppStateManager.getInstance().clearEjectTimes(today);
        // With one show today and VIP set, null comes back, although a non-VIP would still get a
        // popup at this count.
        AppStateManager.getInstance().setIsEjectTimes(today);
        AppStateManager.getInstance().setVip(true);
        try {
            assertNull(vipState(host));
        } finally {
            AppStateManager.getInstance().setVip(false);
        }

        // once both have run out (48 h), a new pair is granted
        List<NativeCoupon> stored = PayUsers.storedCoupons();
        // Receive times move 49 hours back, one hour past the 48-hour duration.
        // insertOrReplaceInTx writes them back onto the same rows, because the loaded coupons
        // carry their ids.
        for (NativeCoupon c : stored) {
            c.setReceiveTime(TIME.format(new Date(System.currentTimeMillis() - 49 * 3600_000L)));
        }
        UserDBManager.getDaoSession(host).getNativeCouponDao().insertOrReplaceInTx(stored);
        // A fresh pair is granted beside the expired one, so the table now holds four.
        assertEquals(2, vipState(host).size());
        assertEquals(4, PayUsers.storedCoupons().size());

        // signed out: no popup
        AppStateManager.getInstance().setSignout();
        // After sign-out the callback answers null.
        assertNull(vipState(host));
    }

    @Test
    public void myCouponsSplitsUsableFromExpiredAndUsed() throws Exception {
        PayUsers.signIn();
        List<NativeCoupon> mine = new ArrayList<>();
        // One valid unused coupon at 10, one unused coupon that is 49 hours old and so expired,
        // and one used coupon (status 1) at 40 that is still within its time.
        mine.add(coupon(1, 10, 1, 0));
        mine.add(coupon(2, 30, 49, 0));
        mine.add(coupon(2, 40, 1, 1));
        UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao().insertInTx(mine);

        ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class).setup();
        // Settling 1.5 s lets the screen's fragments fill their lists before the visible texts are
        // gathered.
        AppStartTest.settle(1500);
        List<String> usable = new ArrayList<>();
        List<String> lost = new ArrayList<>();
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponUnUseFragment) {
                texts(f.getView().findViewById(R.id.rv_coupon), usable);
            } else if (f instanceof LoseEfficacyFragment) {
                texts(f.getView().findViewById(R.id.rv_coupon), lost);
            }
        }
        // The usable list shows price then title for the 10 coupon first, and three visible texts
        // in all. The expired 30 and the used 40 both land in the lost list.
        assertEquals(usable.toString(), "[¥10, 单科会员优惠券]", usable.subList(0, 2).toString());
        assertEquals(3, usable.size());
        assertTrue(lost.toString(), lost.contains("¥30") && lost.contains("¥40") && !lost.contains("¥10"));
        screen.destroy();
    }

    @Test
    public void myCouponsWithoutNetworkShowsTheNetworkError() throws Exception {
        PayUsers.signIn();
        UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao().insertInTx(coupon(1, 10, 1, 0));
        // the next request gets a new client, so no kept connection bypasses the dead proxy below
        RetrofitManager.getInstance("https://api.app-host.example/junior/", false);
        // Points the HTTPS proxy at a local port where nothing is expected to answer, so the
        // screen's request fails instead of reaching the backend.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            ActivityController<CouponActivity> screen = Robolectric.buildActivity(CouponActivity.class).setup();
            AppStartTest.settle(1500);
            List<String> shown = new ArrayList<>();
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof CouponUnUseFragment || f instanceof LoseEfficacyFragment) {
                    // Both lists stay hidden. The usable tab shows the network message and the
                    // expired tab the empty message, as the assertion after the loop expects.
                    assertEquals(View.GONE, f.getView().findViewById(R.id.rv_coupon).getVisibility());
                    shown.add(((TextView) f.getView().findViewById(R.id.tv_content)).getText().toString());
                }
            }
            assertEquals("[网络不给力，请稍后再试, 暂无优惠券]", shown.toString());
            screen.destroy();
        } finally {
            // Cleared in finally, so later tests in this JVM run without the proxy.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void vipPageGetsUndiscountedPricesWhenTheStoredCouponsHaveRunOut() throws Exception {
        PayUsers.signIn();
        // as after a fresh start: no coupon has been priced yet in this process
        for (String name : new String[]{"nativeCouponSingle", "nativeCouponAll"}) {
            // Nulls both static fields by reflection, so the page has to price coupons from the
            // stored rows.
            Field field = CouponUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Both stored coupons are 49 hours old, past their 48-hour life.
        UserDBManager.getDaoSession(RuntimeEnvironment.getApplication()).getNativeCouponDao()
                .insertInTx(coupon(1, 10, 49, 0), coupon(2, 30, 49, 0));

        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(1500);
        String url = shadowOf((WebView) page.get().findViewById(R.id.wb_vip)).getLastLoadedUrl();
        // With no valid coupon the page is given member=0, the prices 19.99 and 59.99, and a
        // discount of 0 for each.
        assertTrue(url, url.contains("&member=0&price=19.99@59.99@") && url.contains("&discount=0@0@"));
        page.destroy();

        // a member's all-subject upgrade, the same way
        AppStateManager.getInstance().setVip(true);
        try {
            page = Robolectric.buildActivity(VipJsActivity.class).setup();
            AppStartTest.settle(1500);
            url = shadowOf((WebView) page.get().findViewById(R.id.wb_vip)).getLastLoadedUrl();
            // For a member the URL carries member=1 and an upgrade price of 61.99 at the end of
            // the price list, still with no discount.
            assertTrue(url, url.contains("&member=1&") && url.contains("@61.99&discount=") && url.contains("@0&"));
            page.destroy();
        } finally {
            AppStateManager.getInstance().setVip(false);
        }
    }

    /**
     * Collects the text of every visible TextView under view, depth-first in child order. A view
     * that is not visible cuts off its whole subtree, so a GONE list adds nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
