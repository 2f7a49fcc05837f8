package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (a billing service, not had here): a checkout opened on an
 * activity answers unpaid, through the activity's PaymentResultWithDataListener.
 */
public class Checkout {

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultWithDataListener) {
            ((PaymentResultWithDataListener) activity).onPaymentError(0, "Payment not made", new PaymentData());
        }
    }
}
