package com.pellaro.dclist;

import java.io.Serializable;

/**
 * A quantity band of a product's price: from min to max pieces the product costs price, less
 * discount.
 */
public class PriceSlab implements Serializable {

    /**
     * Bounds, price and discount are all strings, so parse them before comparing a quantity
     * against them.
     */
    private String min;
    private String max;
    private String price;
    private String discount;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }
}
