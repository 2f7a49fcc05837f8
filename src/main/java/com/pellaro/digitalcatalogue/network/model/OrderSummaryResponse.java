package com.pellaro.digitalcatalogue.network.model;

/**
 * The server's summary of one order: its amount to pay and its current voucher type and status.
 */
public class OrderSummaryResponse {
    public String status;
    public String message;
    public Data data;

    /**
     * This nested Data is the order summary, not the user profile Data of this package.
     */
    public static class Data {
        public int quoteId;
        public double amount;
        public String voucherType;
        public String voucherStatus;
    }
}
