/*
 * Holds a user's profile: identity, contact details, address, location as text, and the access
 * rules for orders, vouchers and permissions. It has no setters or constructor arguments, so its
 * fields keep their initial values unless something fills them by reflection, as a JSON mapper
 * does. The access fields start as empty values rather than null.
 */
package com.pellaro.digitalcatalogue.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile as the server sends it, with a login and on its own.
 */
public class Data {

    private String userId;
    private String status;
    private String role;
    private String displayName;
    private String companyName;
    private String mobile;
    private String loginId;
    private String address;
    private String landmark;
    private String city;
    private String state;
    private String additionalData;
    /** The order statuses and voucher types the user may see and set (comma separated). */
    private String viewOrderStatus = "";
    private String updateOrderStatus = "";
    private List<String> voucherList = new ArrayList<>();
    /**
     * Starts as an empty list, so a profile whose permissions are never filled reports none rather
     * than null.
     */
    private List<String> permissions = new ArrayList<>();

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getRole() {
        return role;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAdditionalData() {
        return additionalData;
    }
    /**
     * Latitude and longitude are kept as text; nothing here parses or checks them.
     */
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
    public String getViewOrderStatus() {
        return viewOrderStatus;
    }

    public String getUpdateOrderStatus() {
        return updateOrderStatus;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this profile's list too.
     */
    public List<String> getVoucherList() {
        return voucherList;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}
