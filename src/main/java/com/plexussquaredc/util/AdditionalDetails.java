package com.plexussquaredc.util;

/**
 * The fixed fields of a product's additional details (a JSON object of named fields).
 */
public class AdditionalDetails {

    private String pe_customizable;

    public String getPe_customizable() {
        return pe_customizable;
    }
}
