/*
 * Stand-in for the Ping++ SDK's payment screen (the SDK is not served here). App channels (wx,
 * alipay) need the payment apps, which are not here: the screen answers "cancel" at once. A
 * "..._wap" channel opens the charge's payment page in a WebView (com.pingplusplus.android.a.c);
 * leaving it answers "cancel" too. Nothing is ever paid.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;

import com.pingplusplus.android.a.c;

import org.json.JSONObject;

public class PaymentActivity extends Activity {

    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private e page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject charge = new JSONObject(getIntent().getStringExtra(EXTRA_CHARGE));
            if (charge.optString("channel").endsWith("_wap")) {
                page = new c(this, charge);
                return;
            }
            answer("cancel", "payment_unavailable", "channel " + charge.optString("channel") + " needs its payment app");
        } catch (Exception e) {
            answer("invalid", "invalid_charge", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onBackPressed() {
        answer("cancel", "user_cancelled", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the page's image chooser (opened with request code 2) gets its answer, even none
        if (requestCode == 2 && page != null && page.l != null) {
            page.l.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            page.l = null;
        }
    }

    private void answer(String payResult, String errorMsg, String extraMsg) {
        Intent result = new Intent();
        result.putExtra("pay_result", payResult);
        result.putExtra("error_msg", errorMsg);
        result.putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, result);
        finish();
    }
}
