/*
 * Drives paying from the VIP page through the JavaScript bridge, registered as KaoBaVip on the
 * wb_vip WebView of both VipJsActivity and VipJSFragment. The tests call getFullPayMessage on it
 * by reflection, as page script would. A charge reaches Ping++'s PaymentActivity through
 * startActivityForResult. payThroughPingpp builds that activity, which finishes at once, and hands
 * its result code and intent back to the activity that started it. The tests assert the charge
 * fields, the cancel toast, an empty error-order list and VIP flags that stay false. Each test
 * signs in through PayUsers and signs out after itself.
 */
package com.alrelio.english.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.PayUsers;
import com.alrelio.english.coupon.view.VipJSFragment;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import server.Backend;

/**
 * Paying from the VIP page's H5 (JS getFullPayMessage): charge from the backend, Ping++ stand-in
 * (answers cancel), then the order check, which never makes the user paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() throws Exception {
        // Signing out after every test keeps the next sign-in from starting with this user's
        // state.
        PayUsers.signOut();
    }

    private static void pay(WebView page, String order, String price, String type, String discount, String channel) throws Exception {
        // The bridge is only reachable as an Object, so its method is found by name and by five
        // String parameters.
        Object bridge = shadowOf(page).getJavascriptInterface("KaoBaVip");
        Method m = bridge.getClass().getMethod("getFullPayMessage", String.class, String.class, String.class, String.class, String.class);
        // setAccessible lets the call through even when the bridge's class is not public.
        m.setAccessible(true);
        m.invoke(bridge, order, price, type, discount, channel);
    }

    /** Runs the Ping++ stand-in on the started charge and hands its answer back; returns the charge. */
    private static JSONObject payThroughPingpp(Activity payer) throws Exception {
        // Taking the request also removes it, so a second charge in the same test is read fresh.
        ShadowActivity.IntentForResult started = shadowOf(payer).getNextStartedActivityForResult();
        assertNotNull("the charge goes to the payment screen", started);
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        // PaymentActivity has already finished during setup, with its result set, so that result
        // can be read straight away.
        assertTrue(payment.isFinishing());
        // Delivering the result runs the payer's onActivityResult. The settle then lets the order
        // check that follows reach the backend and report back.
        shadowOf(payer).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        AppStartTest.settle(1500);
        // The charge sent to the payment screen is JSON, and the tests read its fields from it.
        return new JSONObject(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
    }

    @Test
    public void cancelledPaymentOnTheVipPageIsCheckedAndLeavesTheUserUnpaid() throws Exception {
        String phone = PayUsers.signIn();
        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(1000);
        AppStartTest.settle(2000); // past the pay button's double-click guard

        pay(page.get().findViewById(R.id.wb_vip), "vip1234567abcdeengtest", "19.99", "vip", "10", "wx");
        AppStartTest.settle(1500);
        JSONObject charge = payThroughPingpp(page.get());
        assertEquals("vip1234567abcdeengtest", charge.getString("orderNo"));
        // The amount is in hundredths, minus the discount in whole units: 19.99 gives 1999, and a
        // discount of 10 removes 1000, leaving 999.
        assertEquals(999, charge.getInt("amount"));
        assertEquals("wx", charge.getString("channel"));
        // The VIP card is charged to the user id. The next payment shows the all-subject card
        // charged to the phone number instead.
        assertEquals(userId, charge.getString("userId"));

        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves no error order behind and sets neither VIP flag.
        assertTrue(AppStateManager.getInstance().getErrorOrder().isEmpty());
        assertFalse(AppStateManager.getInstance().isVip());
        assertFalse(AppStateManager.getInstance().isSuperVip());

        // the all-subject card is charged to the phone number
        AppStartTest.settle(2000);
        pay(page.get().findViewById(R.id.wb_vip), "j9vip1234567abcdeengtest", "59.99", "svip", "0", "alipay");
        AppStartTest.settle(1500);
        charge = payThroughPingpp(page.get());
        // 59.99 with a discount of 0 gives 5999.
        assertEquals(5999, charge.getInt("amount"));
        assertEquals(phone, charge.getString("userId"));
        assertFalse(AppStateManager.getInstance().isSuperVip());
        page.destroy();
    }

    @Test
    public void cancelledPaymentFromTheVipTabIsCheckedByTheMainScreen() throws Exception {
        PayUsers.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.settle(1000);
        VipJSFragment tab = null;
        // Every fragment of the main screen is scanned for the VIP tab. If there were several, the
        // last one would win.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VipJSFragment) {
                tab = (VipJSFragment) f;
            }
        }
        assertNotNull(tab);
        AppStartTest.settle(2000);
        pay(tab.getView().findViewById(R.id.wb_vip), "vip7654321edcbaengtest", "19.99", "vip", "0", "wx");
        AppStartTest.settle(1500);
        // The tab's payment was started from its host activity, so MainActivity is the one that
        // receives the payment result.
        JSONObject charge = payThroughPingpp(main.get());
        assertEquals(1999, charge.getInt("amount"));
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStateManager.getInstance().getErrorOrder().isEmpty());
        assertFalse(AppStateManager.getInstance().isVip());
        main.destroy();
    }

    @Test
    public void withoutNetworkNoChargeIsCreated() throws Exception {
        PayUsers.signIn();
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(2500);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the pay call stop before any charge is requested.
        shadowOf(cm).setActiveNetworkInfo(null);
        pay(page.get().findViewById(R.id.wb_vip), "vip1111111aaaaaengtest", "19.99", "vip", "10", "wx");
        AppStartTest.settle(1500);
        assertEquals("网络不可用，请先开启网络后再购买", ShadowToast.getTextOfLatestToast());
        // No payment screen was started, so no charge left the app.
        assertNull(shadowOf(page.get()).getNextStartedActivityForResult());
        page.destroy();
    }
}
