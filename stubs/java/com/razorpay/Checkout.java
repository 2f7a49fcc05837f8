package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (a billing service, not had here): a checkout opened on an
 * activity answers unpaid, through the activity's PaymentResultWithDataListener. Only a test's
 * own call of answerPaid makes a checkout answer paid.
 */
public class Checkout {

    public static void preload(Context context) {
    }

    /**
     * The key is dropped here, whereas Razorpay's Checkout uses it to open payments.
     */
    public void setKeyID(String keyId) {
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultWithDataListener) {
            ((PaymentResultWithDataListener) activity).onPaymentError(0, "Payment not made", new PaymentData());
        }
    }

    /** For tests only: answers the listener that the payment of this id was made. */
    public static void answerPaid(PaymentResultWithDataListener listener, String paymentId) {
        PaymentData data = new PaymentData();
        data.paymentId = paymentId;
        listener.onPaymentSuccess(paymentId, data);
    }
}
