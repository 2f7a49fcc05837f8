package com.pellaro.dclist;

import java.util.ArrayList;

/**
 * The update history of one order: each change of its status, who made it and when.
 */
public class OrderHistoryResponse {
    private String status;
    /**
     * Null unless the answer fills it; each entry is one change, in the order the answer gives.
     */
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /** One change of the order: the status it set, the remarks, who made it and when. */
    public static class Data {
        private String orderStatus;
        private String remarks;
        private String modifiedBy;
        private String userRole;
        private String modifiedDate;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public String getUserRole() {
            return userRole;
        }

        /**
         * The date is kept as the text sent, without being parsed into a date.
         */
        public String getModifiedDate() {
            return modifiedDate;
        }
    }
}
