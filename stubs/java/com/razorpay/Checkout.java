/*
 * Stand-in for Razorpay's com.razorpay.Checkout (the served checkout aar has an empty classes.jar and
 * its standard-core is not served): only the members the app calls. It takes no payment: open()
 * answers the activity, a PaymentResultWithDataListener, with a cancelled payment.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public void setKeyID(String keyId) {
    }

    public void setImage(int imageResource) {
    }

    public void open(Activity activity, JSONObject options) {
        PaymentData paymentData = new PaymentData(null, options.optString("order_id"), null);
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultWithDataListener) activity)
                .onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", paymentData));
    }

    public static void clearUserData(Context context) {
    }
}
