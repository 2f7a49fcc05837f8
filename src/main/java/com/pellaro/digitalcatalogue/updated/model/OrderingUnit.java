package com.pellaro.digitalcatalogue.updated.model;

import java.io.Serializable;

/**
 * A unit in which a product can be ordered (for example a box of a number of pieces).
 */
public class OrderingUnit implements Serializable {

    private String name;
    private double quantity;

    public OrderingUnit(String name, double quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    /** The pieces in one unit. */
    public double getQuantity() {
        return quantity;
    }

    @Override
    public boolean equals(Object other) {
        // The name must not be null, because equals calls equals on it.
        return other instanceof OrderingUnit && ((OrderingUnit) other).name.equals(name)
                && ((OrderingUnit) other).quantity == quantity;
    }

    @Override
    public int hashCode() {
        // Uses the name only, which agrees with equals; units that differ only in quantity share a
        // hash.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
