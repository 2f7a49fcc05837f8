package com.pellaro.dclist;

import java.io.Serializable;

/**
 * One product of the catalogue, as the server lists it.
 */
public class Product implements Serializable {

    private int productId;
    private String additionalDetails;

    public int getProductId() {
        return productId;
    }

    /** The product's extra fields as a JSON object of title to value. */
    public String getAdditionalDetails() {
        return additionalDetails;
    }
}
