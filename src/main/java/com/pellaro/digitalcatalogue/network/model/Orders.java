/*
 * Holds one order row of a search answer, read only through getters. Amounts, quantities and ids
 * are not converted here, so each caller parses them and must handle text that is not a number.
 * Its quoteId is text, while the order summary's quoteId is an int, so matching the two needs a
 * conversion.
 */
package com.pellaro.digitalcatalogue.network.model;

/**
 * One order of an order search answer; the server sends every value as text.
 */
public class Orders {
    private String quoteId;
    private String uid;
    private String orderNo;
    private String poNumber;
    private String date;
    private String name;
    private String company;
    private String mobile;
    private String city;
    private String address;
    private String landmark;
    /**
     * Amount and quantity stay text; a caller must parse them before doing arithmetic.
     */
    private String amount;
    private String quantity;
    private String voucherType;
    private String statusValue;
    private String subStatus;
    /**
     * Kept as an unparsed string; its layout is decided by whoever reads it.
     */
    private String formData;

    public String getQuoteId() {
        return quoteId;
    }

    public String getUid() {
        return uid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public String getFormData() {
        return formData;
    }
}
