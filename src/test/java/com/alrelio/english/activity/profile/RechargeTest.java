/*
 * Checks the recharge flow. Choosing the recharge_300 tier and the WeChat button makes
 * RechargeActivity start the Ping++ PaymentActivity for a result, with a charge JSON attached.
 * Handing that activity's result back must leave the balance at zero, both on screen and for the
 * account read after signing in again.
 */
package com.alrelio.english.activity.profile;

import static com.alrelio.english.activity.login.Accounts.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.Accounts;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Buying coins: the chosen tier is ordered, and an unpaid order credits nothing. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    @Test
    public void unpaidOrderCreditsNoCoins() throws Exception {
        Accounts.signUp("13870000001", "abcd1234");
        RechargeActivity recharge = start(RechargeActivity.class, null);
        TextView coins = recharge.findViewById(R.id.recharge_point_tv);
        assertEquals("0", coins.getText().toString());
        recharge.findViewById(R.id.recharge_300).performClick();
        recharge.findViewById(R.id.recharge_wechat_btn).performClick();
        // The payment activity is started asynchronously, so the test polls until the
        // started-for-result Intent appears; the one-slot array lets the lambda hand it out.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        Accounts.await(() -> (started[0] = shadowOf(recharge).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult pay = started[0];
        // The charge JSON passed to payment must hold amount 1200 and channel "wx" for this tier
        // and button.
        JSONObject charge = new JSONObject(pay.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
        assertEquals(1200, charge.getInt("amount"));
        assertEquals("wx", charge.getString("channel"));

        // PaymentActivity runs without completing a payment; its result code and Intent are passed
        // to RechargeActivity as if it had returned.
        Activity payment = start(PaymentActivity.class, pay.intent);
        shadowOf(recharge).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The cancel toast is awaited before checking that neither the shown balance nor the
        // user's point value changed.
        Accounts.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", coins.getText().toString());
        assertEquals("0", Accounts.login("13870000001", "abcd1234"));
        assertEquals(0, (int) Accounts.user().getPoint());
    }
}
