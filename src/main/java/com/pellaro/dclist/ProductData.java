package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One data row (variant) of a product: its own price, stock and attributes.
 */
public class ProductData implements Serializable {

    private int availableStock;

    public int getAvailableStock() {
        return availableStock;
    }
}
