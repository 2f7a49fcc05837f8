package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One order (quote request) as the order lists show it.
 */
public class QuoteRequest implements Serializable {

    private int quoteId;
    private int oldQuoteId;
    private int poNumber;
    private String quoteUID;
    private String orderNo;
    private String voucherNo;
    private String requestDate;
    private String status;
    private String requestorName;
    private String requestorPhone;
    private String requestorCompanyName;

    public int getQuoteId() {
        return quoteId;
    }

    public int getOldQuoteId() {
        return oldQuoteId;
    }

    public int getPoNumber() {
        return poNumber;
    }

    public String getQuoteUID() {
        return quoteUID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public String getRequestorCompanyName() {
        return requestorCompanyName;
    }
}
