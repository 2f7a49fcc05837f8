package com.pellaro.digitalcatalogue.network.model;

/**
 * The price and stock of one product as the admin panel gives it.
 */
public class ProductStockInfo {
    /**
     * Three separate prices; the voucher editor is opened with the price type "price1".
     */
    public double price1;
    public double price;
    public double mrp;
}
