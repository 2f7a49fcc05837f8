/*
 * Holds the customer list answer. Only the list of customers can be read from outside. Each
 * Customer is filled field by field from the answer and exposes its values only through getters.
 */
package com.pellaro.digitalcatalogue.network.model;

import java.util.ArrayList;

/**
 * The answer to a customer list request: a status, a message and the customers.
 */
public class UserResponse {

    private String status;
    private String message;
    /**
     * Null when the answer carries no list, so a caller should check it before looping.
     */
    private ArrayList<Customer> data;

    public ArrayList<Customer> getData() {
        return data;
    }

    /**
     * One customer of the list, as the server sends it.
     */
    public static class Customer {
        /**
         * The id is an int here, while the logged-in profile in Data keeps its userId as text, so
         * comparing them needs a conversion.
         */
        private int userId;
        private String loginId;
        private String displayName;
        private String companyName;
        private String userStatus;
        private String address;
        private String landmark;
        private String city;
        private String state;
        private String contactNumber;
        private String emailId;
        /**
         * Kept as text as sent; no date parsing happens here.
         */
        private String lastLogin;

        public int getUserId() {
            return userId;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getUserStatus() {
            return userStatus;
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

        public String getContactNumber() {
            return contactNumber;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getLastLogin() {
            return lastLogin;
        }
    }
}
