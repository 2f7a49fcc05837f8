package com.pellaro.digitalcatalogue.updated.model;

/**
 * One price type of a product (for example a default or a slab price) and its price, as shown in
 * the horizontal price list. The fields are read directly by HorizontalPriceTypeItemBinding.
 */
public class PriceType {
    /**
     * The price is text and is shown as sent.
     */
    public String price;
    public String priceType;
}
