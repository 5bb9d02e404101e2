/*
 * Opens the VIP purchase page as the stand-alone VipJsActivity and as MainActivity's VIP tab, and
 * reads the URL each page's WebView was last asked to load. Signed-in cases go through PayUsers,
 * and every test ends with its sign-out. Guest cases sign out, accept the agreement, allow the VIP
 * page and decline teenager mode before MainActivity starts. The URL carries the login state,
 * phone and user id, membership, prices, coupon discounts and which host loaded it, so most checks
 * are substring tests on it.
 */
package com.alrelio.english.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.CoreScreensTest;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.view.VipJSFragment;
import com.alrelio.english.coupon.view.VipJsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The VIP purchase page: stand-alone (VipJsActivity) and as MainActivity's VIP tab. */
@RunWith(RobolectricTestRunner.class)
public class VipPageTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() throws Exception {
        // Runs after every test, so VIP flags, the session and the teenager-mode choice do not
        // reach the next one.
        PayUsers.signOut();
    }

    @Test
    public void toVipOpensThePageForTheSignedInUnpaidUser() throws Exception {
        String phone = PayUsers.signIn();
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the home tab's coupon check grants the new user's coupons first
        final boolean[] granted = {false};
        // The coupon grant runs first, so the page below finds two valid coupons; the flag is set
        // only for a list of exactly two.
        CouponUtils.getVipState((list, title) -> granted[0] = list != null && list.size() == 2, host);
        AppStartTest.settle(1500);
        assertTrue(granted[0]);

        // Only records the start; the intent is read back from the application's shadow.
        CouponUtils.toVip("couponDialog", host);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VipJsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("couponDialog", next.getStringExtra("source"));

        // The captured intent is passed to buildActivity, so the page sees the same source extra.
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class, next).setup();
        AppStartTest.settle(1500);
        String url = shadowOf((WebView) page.get().findViewById(R.id.wb_vip)).getLastLoadedUrl();
        assertNotNull("the page is loaded once the coupons are known", url);
        // l=1 marks a signed-in user, member=0 an unpaid one, and hasC=1 the coupons granted
        // above.
        assertTrue(url, url.contains("member/index.html?l=1&p=" + phone + "&u=" + userId + "&hasC=1&member=0&price=19.99@59.99@"));
        // The discounts 10 and 30 are the prices of the two granted coupons.
        assertTrue(url, url.contains("&discount=10@30@"));
        // page=2 marks the stand-alone activity; the tab below loads with page=1.
        assertTrue(url, url.contains("&page=2&"));
        assertFalse(page.get().isFinishing());
        page.destroy();
    }

    @Test
    public void vipTabAndPageLoadForAGuest() throws Exception {
        PayUsers.dropStaleScreens();
        AppStartTest.settle(300);
        // The guest path: no session, the agreement accepted and the VIP page allowed. Teenager
        // mode is declined so that choice is already recorded.
        AppStateManager.getInstance().setSignout();
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStateManager.getInstance().setLoadVipHtml(true);
        PayUsers.declineTeenagerMode();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.settle(1000);
        VipJSFragment tab = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VipJSFragment) {
                tab = (VipJSFragment) f;
            }
        }
        assertNotNull(tab);
        String url = shadowOf((WebView) tab.getView().findViewById(R.id.wb_vip)).getLastLoadedUrl();
        // l=0 marks a guest and page=1 the tab.
        assertTrue(url, url.contains("member/index.html?l=0&"));
        assertTrue(url, url.contains("&page=1&"));
        View gift = tab.getView().findViewById(R.id.ll_gift);
        // A guest is shown the gift strip.
        assertEquals(View.VISIBLE, gift.getVisibility());
        main.destroy();

        // the stand-alone page, opened with no extras as the question bank's VIP button opens it
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(500);
        url = shadowOf((WebView) page.get().findViewById(R.id.wb_vip)).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.contains("member/index.html?l=0&") && url.contains("&page=2&"));
        page.destroy();
    }

    @Test
    public void aSuperVipSeesNoPurchasePage() throws Exception {
        PayUsers.signIn();
        // the stored VIP state a purchase would leave; billing itself never grants it
        AppStateManager.getInstance().setVip(true);
        AppStateManager.getInstance().setSuperVip(true);
        try {
            ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VipJsActivity.class).putExtra("source", "profile")).setup();
            AppStartTest.settle(1500);
            // Opened from the profile, a super VIP's page finishes itself during setup.
            assertTrue(page.get().isFinishing());
            page.destroy();

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            AppStartTest.settle(500);
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                assertFalse(f instanceof VipJSFragment);
            }
            // MainActivity neither adds the VIP fragment nor shows the VIP item in its bottom bar.
            assertFalse(main.get().getBinding().bnve.getMenu().findItem(R.id.tab_vip).isVisible());
            main.destroy();

            final Object[] answer = {"none"};
            CouponUtils.getVipState((list, title) -> answer[0] = list, main.get());
            // The sentinel is already null without any settle, so a super VIP is answered at once
            // with no popup.
            assertNull(answer[0]);
        } finally {
            // Restored in finally, so a failed check does not leave later tests as a super VIP.
            AppStateManager.getInstance().setVip(false);
            AppStateManager.getInstance().setSuperVip(false);
        }
    }

    @Test
    public void shareFromThePageThreadAnswersOnTheScreen() throws Throwable {
        PayUsers.dropStaleScreens();
        AppStartTest.settle(300);
        AppStateManager.getInstance().setSignout();
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStateManager.getInstance().setLoadVipHtml(true);
        PayUsers.declineTeenagerMode();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.settle(1000);
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(500);
        View tab = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VipJSFragment) {
                tab = f.getView();
            }
        }
        // The same call is made on the tab's WebView and then on the page's.
        for (View web : new View[]{tab.findViewById(R.id.wb_vip), page.get().findViewById(R.id.wb_vip)}) {
            // Throttles are cleared each round, so the second toast is not held back by the first
            // one's time.
            FreshInstall.clearThrottles();
            Dialog before = ShadowDialog.getLatestDialog();
            // Calls the share method of the bridge object registered as "KaoBaVip" from a thread
            // other than the main one, as page script would; the answer must still reach the
            // screen.
            CoreScreensTest.fromBridgeThread(shadowOf((WebView) web).getJavascriptInterface("KaoBaVip"), "share",
                    "title", "desc", "http://vipapp.example/a.html", "1");
            assertEquals("请检查您是否已安装微信", ShadowToast.getTextOfLatestToast());
            // Besides the install-check toast, a new dialog is shown and is still showing.
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        }
        page.destroy();
        main.destroy();
    }
}
