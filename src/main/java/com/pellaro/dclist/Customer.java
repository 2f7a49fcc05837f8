/*
 * Carries one customer's details, filled field by field through setters. Only the display name can
 * be read back here; the other fields have no getter in this class.
 */
package com.pellaro.dclist;

/**
 * A customer the order is taken for, with the same details kept under the customer's
 * ("cust") names and the user's names.
 */
public class Customer {

    /**
     * Ids are strings here, while AppProperty.customers keys customers by Integer, so code moving
     * between the two converts the value.
     */
    private String userId;
    private String loginId;
    private String displayName;
    private String companyName;
    private String address;
    private String landmark;
    private String city;
    private String state;
    /**
     * additionalData is the only detail without a cust partner.
     */
    private String additionalData;
    /**
     * These pair one for one with the fields above: custUserId with userId, custLoginID with
     * loginId, custName with displayName, custCompanyName with companyName, custUserAddress with
     * address, custLandmark with landmark, custUserCity with city and custUserState with state.
     * Nothing keeps a pair equal, so a caller sets both.
     */
    private String custUserId;
    private String custLoginID;
    private String custName;
    private String custCompanyName;
    private String custUserAddress;
    private String custLandmark;
    private String custUserCity;
    private String custUserState;

    public String getDisplayName() {
        return displayName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public void setCustUserId(String custUserId) {
        this.custUserId = custUserId;
    }

    public void setCustLoginID(String custLoginID) {
        this.custLoginID = custLoginID;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustCompanyName(String custCompanyName) {
        this.custCompanyName = custCompanyName;
    }

    public void setCustUserAddress(String custUserAddress) {
        this.custUserAddress = custUserAddress;
    }

    public void setCustLandmark(String custLandmark) {
        this.custLandmark = custLandmark;
    }

    public void setCustUserCity(String custUserCity) {
        this.custUserCity = custUserCity;
    }

    public void setCustUserState(String custUserState) {
        this.custUserState = custUserState;
    }}
