/*
 * Checks QR payment against the local Backend. The main screen is driven by posting QRPayMessage
 * on EventBus, and the VIP page by calling its KaoBaVip bridge by reflection. Results are read
 * from AppStateManager, which keeps a QR order number per card type, and from the latest
 * PopupWindow and toast. idleFor advances main-looper time so the order polling runs, and settle
 * gives network replies time to land. Each test signs in through PayUsers and signs out
 * afterwards.
 */
package com.alrelio.english.qrpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.MainActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.PayUsers;
import com.alrelio.english.coupon.view.VipJsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import server.Backend;

/**
 * The QR payment chain of the main screen: the pay sheet's QRPayMessage, QRPaymentTask against the
 * backend, QRCreateMessage, and the QRShowDialog popup that polls the (never paid) order.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void signOut() throws Exception {
        PayUsers.signOut();
    }

    @Test
    public void qrPaymentShowsTheCodeAndPollsAnUnpaidOrder() throws Exception {
        PayUsers.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.settle(1000);

        // Type 3 stores its order in the VIP slot. The failure test posts type 4 and checks the
        // SVIP slot.
        EventBus.getDefault().post(new QRPayMessage("19.99", 3));
        AppStartTest.settle(2000);
        String order = AppStateManager.getInstance().getQrCodeOrderVip();
        assertTrue(order, order.startsWith("vip"));
        // The QR code's link is the backend's order address followed by the order number that was
        // just stored.
        assertEquals("http://recharge.vipapp.example/junior/order/" + order, AppStateManager.getInstance().getQrCodeInfoVip());

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View shown = popup.getContentView();
        assertEquals("开通初中英语会员", ((TextView) shown.findViewById(R.id.tv_vip_type)).getText().toString());
        assertEquals("¥19.99", ((TextView) shown.findViewById(R.id.tv_price)).getText().toString());
        // The QR image has been generated as a bitmap, not left as a placeholder resource.
        assertTrue(((ImageView) shown.findViewById(R.id.iv_QR)).getDrawable() instanceof BitmapDrawable);

        // polling and the manual check both find the order unpaid: the popup stays, nobody is VIP
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStartTest.settle(1500);
        // The manual check asks for the same order again, after polling has already run for three
        // seconds.
        shown.findViewById(R.id.tv_check).performClick();
        AppStartTest.settle(1500);
        assertEquals("未查到支付成功信息", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertFalse(AppStateManager.getInstance().isVip());

        shown.findViewById(R.id.iv_close).performClick();
        // Closing the popup dismisses it immediately, with no looper step needed.
        assertFalse(popup.isShowing());
        main.destroy();
    }

    @Test
    public void qrPaymentOnTheVipPageKeepsItsOrderAndPollsItUnpaid() throws Exception {
        PayUsers.signIn();
        // The SVIP slot is cleared first, so that its being empty afterwards shows the page wrote
        // only the VIP order.
        AppStateManager.getInstance().setQrCodeOrderSvip("");
        ActivityController<VipJsActivity> page = Robolectric.buildActivity(VipJsActivity.class).setup();
        AppStartTest.settle(1000);
        Object bridge = shadowOf((WebView) page.get().findViewById(R.id.wb_vip)).getJavascriptInterface("KaoBaVip");
        Method query = bridge.getClass().getMethod("queryQrPayResult", String.class, String.class, String.class);
        query.setAccessible(true);
        // The arguments are the order number, the price and the card type, as page script would
        // pass them.
        query.invoke(bridge, "vip7777777qqqqqengtest", "9.99", "vip");
        AppStartTest.settle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppStartTest.settle(1000);
        // The order passed in from the page is kept as it was given, not replaced by a new one.
        assertEquals("vip7777777qqqqqengtest", AppStateManager.getInstance().getQrCodeOrderVip());
        assertTrue(AppStateManager.getInstance().getQrCodeOrderSvip().isEmpty());
        assertFalse(AppStateManager.getInstance().isVip());
        // Polling is cancelled through the bridge before the page is destroyed.
        Method cancel = bridge.getClass().getMethod("cancelQueryQrPayResult");
        cancel.setAccessible(true);
        cancel.invoke(bridge);
        page.destroy();
    }

    @Test
    public void qrCodeThatCannotBeCreatedStoresNoOrder() throws Exception {
        PayUsers.signIn();
        // The slot is cleared first, so an empty slot at the end means no order was stored by this
        // attempt.
        AppStateManager.getInstance().setQrCodeOrderSvip("");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.settle(3000);
        // Only HTTPS is routed through a local proxy, so the request that creates the code fails.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            EventBus.getDefault().post(new QRPayMessage("59.99", 4));
            AppStartTest.settle(2000);
        } finally {
            // The proxy settings are cleared in finally, so later requests connect normally even
            // if the post throws.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // A failed creation shows the retry toast and leaves the SVIP order slot empty.
        assertEquals("购买遇到问题，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStateManager.getInstance().getQrCodeOrderSvip().isEmpty());
        main.destroy();
    }
}
