/*
 * Holds an order's GST invoice header as read-only values. There are no setters or constructor, so
 * the fields keep whatever the code building the object gives them. Being Serializable, the whole
 * header can travel with the order details in an Intent or Bundle.
 */
package com.pellaro.dclist;

import java.io.Serializable;

/**
 * The GST invoice header of an order, as the server sends it inside the order details.
 */
public class GSTInvoiceData implements Serializable {
    /**
     * These are two separate flags, read by different getters, and nothing here ties one to the
     * other.
     */
    private boolean orderWiseDiscount;
    private boolean hasDiscount;
    private String orderWiseDiscountValue;
    private String buyerShippingData;
    private String modeTermsOfPayment;
    private String additionalFields;
    private String buyerPANNo;
    private String customKey;
    private String customValue;
    private String declaration;
    private String eWayBillNo;
    private String lut;
    private String paymentMode;
    private String placeOfSupply;
    private String supplierRef;
    private String transportGSTNo;
    private String transportMode;
    private String vehicleNo;
    private String vehicleType;
    private String buyerPinCode;

    public boolean isOrderWiseDiscount() {
        return orderWiseDiscount;
    }

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    /**
     * Despite sharing a name with isOrderWiseDiscount, this returns the discount value string, not
     * the flag.
     */
    public String getOrderWiseDiscount() {
        return orderWiseDiscountValue;
    }

    public String getBuyerShippingData() {
        return buyerShippingData;
    }

    public String getModeTermsOfPayment() {
        return modeTermsOfPayment;
    }

    public String getAdditionalFields() {
        return additionalFields;
    }

    public String getBuyerPANNo() {
        return buyerPANNo;
    }

    public String getCustomKey() {
        return customKey;
    }

    public String getCustomValue() {
        return customValue;
    }

    public String getDeclaration() {
        return declaration;
    }

    /**
     * The getter keeps the field's lower-case e, so the name reads as get plus eWayBillNo.
     */
    public String geteWayBillNo() {
        return eWayBillNo;
    }

    public String getLut() {
        return lut;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPlaceOfSupply() {
        return placeOfSupply;
    }

    public String getSupplierRef() {
        return supplierRef;
    }

    public String getTransportGSTNo() {
        return transportGSTNo;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getBuyerPinCode() {
        return buyerPinCode;
    }
}
