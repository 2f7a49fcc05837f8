package com.pellaro.digitalcatalogue.network.model;

/**
 * The catalogue data of an order line's product (QuoteDetail.productInfoJson).
 */
public class ProductStockInfo {
    public double price1;
}
