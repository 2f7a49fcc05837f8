package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One product of the catalogue, as the server lists it.
 */
public class Product implements Serializable {

    private int productId;

    public int getProductId() {
        return productId;
    }
}
