package com.pellaro.dclist;

import java.util.ArrayList;
import java.util.List;

/**
 * An order request: its header and its lines. The form carts keep one per product, whose first
 * line holds the quantity taken.
 */
public class CreateQuoteData {

    private int quoteId;
    private int userId;
    private double shippingCharges;
    private String formType;
    private String orderStatus;
    private String voucherType;
    /**
     * Starts empty, not null. getOrderItems returns this list itself, so lines are added to it.
     */
    private List<OrderItem> orderItems = new ArrayList<>();

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setShippingCharges(double shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * One line of an order: a product and its quantity.
     */
    public static class OrderItem {
        public int productId;
        /**
         * An int holds whole units only; a cart quantity such as "2.5" has no exact place here.
         */
        public int quantity;

        public OrderItem(int productId, int quantity) {
            this.productId = productId;
            this.quantity = quantity;
        }
    }
}
