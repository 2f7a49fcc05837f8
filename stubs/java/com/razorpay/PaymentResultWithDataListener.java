package com.razorpay;

/**
 * Stand-in for Razorpay's listener of a checkout's answer.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
