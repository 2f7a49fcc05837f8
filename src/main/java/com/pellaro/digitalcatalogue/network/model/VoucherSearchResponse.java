package com.pellaro.digitalcatalogue.network.model;

import java.util.List;

/**
 * One page of an order search: the orders found and the server's status and message.
 */
public class VoucherSearchResponse {
    private String status;
    private String message;
    /**
     * Null, not empty, when the answer has no orders field.
     */
    private List<Orders> orders;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Orders> getOrders() {
        return orders;
    }
}
