package com.pellaro.dclist;

/**
 * One stock line of an order line: a godown/rack holding of the product, with its batch and
 * expiry, the stock there and the quantity picked (or put away) from it.
 */
public class StockPickList {
    public String stockId;
    public String pdid;
    public String godownId;
    public String godown;
    public String godownName;
    public String rackNo;
    public String rack;
    public String rackName;
    public String type;
    public String stockType;
    public String Barcode;
    public String Itemcode;
    public String ExpiryDate;
    /**
     * stock and qty are whole numbers, while grossStock and orderedQty may carry fractions, so
     * convert them before comparing a pick with the ordered quantity.
     */
    public int stock;
    public double grossStock;
    public int qty;
    public int grossQty;
    public double orderedQty;
    public boolean isSelected;
    public boolean isHighlighted;
}
