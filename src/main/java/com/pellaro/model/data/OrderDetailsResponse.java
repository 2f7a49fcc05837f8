package com.pellaro.model.data;

/**
 * The server's answer with one order and its lines.
 */
public class OrderDetailsResponse {
    public String status;
    public OrderDetails data;
}
