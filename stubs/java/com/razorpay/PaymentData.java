package com.razorpay;

/**
 * Stand-in for Razorpay's PaymentData: the payment id of a checkout's answer.
 */
public class PaymentData {

    String paymentId;

    /**
     * Unlike Razorpay's, this carries no order id or signature.
     */
    public String getPaymentId() {
        return paymentId;
    }
}
