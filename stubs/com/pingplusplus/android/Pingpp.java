/*
 * Stand-in for the Ping++ payment SDK (not served here; it pays through the payment apps and
 * their servers). createPayment opens PaymentActivity for the charge, which answers the calling
 * activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data) with "pay_result" (never
 * "success": billing is not available here, so nothing is ever paid), "error_msg" and "extra_msg".
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 3841;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
