package com.pellaro.dclist;

import java.util.ArrayList;

/**
 * The answer to a TV sales request: a status and the sales lines of a store for a brand.
 */
public class GetTvSalesResponse {

    private String status;
    private String message;
    /**
     * Stays null unless the answer fills it; check for null before looping.
     */
    private ArrayList<SalesLine> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<SalesLine> getData() {
        return data;
    }

    /**
     * One submitted sales line.
     */
    public static class SalesLine {
        /**
         * brand has no getter; only the model and the quantity are read.
         */
        private String brand;
        private String model;
        private int quantity;

        public String getModel() {
            return model;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
