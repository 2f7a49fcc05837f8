package com.pellaro.digitalcatalogue.updated.model;

/**
 * A delivery location of an order, the variable of an order location list item.
 */
public class OrderLocation {
}
