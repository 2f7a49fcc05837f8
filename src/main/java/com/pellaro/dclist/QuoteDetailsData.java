package com.pellaro.dclist;

/**
 * The changed price and quantity of one order line, as an order update sends it.
 */
public class QuoteDetailsData {
    public int catId;
    public int productId;
    public String gstper;
    public String hsnCode;
    public String pdiscount;
    public int pdid;
    /**
     * newPrice and newQty are ints, so this line carries no fraction of a price or quantity.
     */
    public int newPrice;
    public int newQty;
}
