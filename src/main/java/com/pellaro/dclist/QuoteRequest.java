/*
 * Holds one order as plain fields. Getters cover every field, but only some fields have setters.
 * oldQuoteId, requestorEmail, registeredClientId, the payment, delivery and tracking fields, the
 * three long dates and the seller coordinates can only be read. The four coordinate strings start
 * as ""; the other Strings start as null and the numbers as 0. InputQueryCart reads an instance
 * back with getSerializableExtra, so every field has to stay serializable; all of them are
 * primitives or String.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One order (quote request) as the order lists show it.
 */
public class QuoteRequest implements Serializable {

    /**
     * Has a setter, while oldQuoteId below does not, so oldQuoteId keeps whatever value the object
     * was built with.
     */
    private int quoteId;
    private int oldQuoteId;
    private int poNumber;
    private String quoteUID;
    private String orderNo;
    private String voucherNo;
    /**
     * Kept as raw text. InputQueryCart passes it through Util.orderDateToISD before it shows it.
     */
    private String requestDate;
    private String status;
    private String requestorName;
    private String requestorPhone;
    private String requestorCompanyName;
    private String voucherType;
    private String substatus;
    private String requestorCity;
    private String requestorAddress;
    private String requestorLandmark;
    private String requestorEmail;
    private String formData;
    /**
     * A String, unlike the double totals below, so it needs parsing before any arithmetic.
     */
    private String netTotal;
    /**
     * An int count, while totalGrossQty is a double. The two have separate setters, and nothing
     * here keeps them in step.
     */
    private int totalQty;
    private double totalGrossQty;
    /**
     * Seven separate totals with one getter and one setter each. InputQueryCart shows only
     * totalAmt1 as the order amount.
     */
    private double totalAmt1;
    private double totalAmt2;
    private double totalAmt3;
    private double totalAmt4;
    private double totalAmt5;
    private double totalAmt6;
    private double totalAmt7;
    private int registeredClientId;
    private String trackingno;
    private String paymentMode;
    private String paymentType;
    private String deliveryType;
    /**
     * These three long values have no setters and no conversion here; nothing in this class fixes
     * their unit.
     */
    private long preferredDeliveryTime;
    private long dispatchDate;
    private long orderExpiryDate;
    /**
     * Only the coordinates default to "", so they read as empty text rather than null when the
     * order has no position.
     */
    private String latitude = "";
    private String longitude = "";
    private String sellerLatitude = "";
    private String sellerLongitude = "";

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

    public String getVoucherType() {
        return voucherType;
    }

    public String getSubstatus() {
        return substatus;
    }

    public String getRequestorCity() {
        return requestorCity;
    }

    public String getRequestorAddress() {
        return requestorAddress;
    }

    public String getRequestorLandmark() {
        return requestorLandmark;
    }

    public String getRequestorEmail() {
        return requestorEmail;
    }

    public String getFormData() {
        return formData;
    }

    public String getNetTotal() {
        return netTotal;
    }

    /**
     * Read by InputQueryCart for its quantity field, which shows the int as it stands.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public double getTotalGrossQty() {
        return totalGrossQty;
    }

    /**
     * Read by InputQueryCart as the cart amount, through Util.format.
     */
    public double getTotalAmt1() {
        return totalAmt1;
    }

    public double getTotalAmt2() {
        return totalAmt2;
    }

    public double getTotalAmt3() {
        return totalAmt3;
    }

    public double getTotalAmt4() {
        return totalAmt4;
    }

    public double getTotalAmt5() {
        return totalAmt5;
    }

    public double getTotalAmt6() {
        return totalAmt6;
    }

    public double getTotalAmt7() {
        return totalAmt7;
    }

    public int getRegisteredClientId() {
        return registeredClientId;
    }

    public String getTrackingno() {
        return trackingno;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public long getPreferredDeliveryTime() {
        return preferredDeliveryTime;
    }

    public long getDispatchDate() {
        return dispatchDate;
    }

    public long getOrderExpiryDate() {
        return orderExpiryDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSellerLatitude() {
        return sellerLatitude;
    }

    public String getSellerLongitude() {
        return sellerLongitude;
    }

    /**
     * Setters only store the value. None checks its range or updates a related total, for example
     * netTotal when a totalAmt changes.
     */
    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestorCompanyName(String requestorCompanyName) {
        this.requestorCompanyName = requestorCompanyName;
    }

    public void setNetTotal(String netTotal) {
        this.netTotal = netTotal;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public void setTotalGrossQty(double totalGrossQty) {
        this.totalGrossQty = totalGrossQty;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPoNumber(int poNumber) {
        this.poNumber = poNumber;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    public void setRequestorCity(String requestorCity) {
        this.requestorCity = requestorCity;
    }

    public void setRequestorAddress(String requestorAddress) {
        this.requestorAddress = requestorAddress;
    }

    public void setFormData(String formData) {
        this.formData = formData;
    }

    public void setRequestorPhone(String requestorPhone) {
        this.requestorPhone = requestorPhone;
    }

    public void setRequestorLandmark(String requestorLandmark) {
        this.requestorLandmark = requestorLandmark;
    }

    public void setQuoteUID(String quoteUID) {
        this.quoteUID = quoteUID;
    }

    /**
     * Only the buyer's coordinates can be set; the seller's pair has getters only.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Each of the seven totals is set on its own, with no sum or check across them.
     */
    public void setTotalAmt1(double totalAmt1) {
        this.totalAmt1 = totalAmt1;
    }

    public void setTotalAmt2(double totalAmt2) {
        this.totalAmt2 = totalAmt2;
    }

    public void setTotalAmt3(double totalAmt3) {
        this.totalAmt3 = totalAmt3;
    }

    public void setTotalAmt4(double totalAmt4) {
        this.totalAmt4 = totalAmt4;
    }

    public void setTotalAmt5(double totalAmt5) {
        this.totalAmt5 = totalAmt5;
    }

    public void setTotalAmt6(double totalAmt6) {
        this.totalAmt6 = totalAmt6;
    }

    public void setTotalAmt7(double totalAmt7) {
        this.totalAmt7 = totalAmt7;
    }
}
