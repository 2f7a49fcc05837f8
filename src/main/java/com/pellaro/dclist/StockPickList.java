package com.pellaro.dclist;

/**
 * One stock entry (godown, rack, batch) of an order line, as the server sends it in a line's
 * multi-stock data, with the quantity picked from it.
 */
public class StockPickList {
    public String stockId;
    public boolean isSelected;
    public String godown;
    public String godownName;
    public String rack;
    public String rackName;
    public double orderedQty;
    public int qty;
    public int grossQty;
    public String pdid;
    public double grossStock;
    public double stock;
    public String Itemcode;
    public String ExpiryDate;
    public String godownId;
    public String rackNo;
}
