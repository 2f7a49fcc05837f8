package com.pellaro.dclist;

/**
 * A request to add stock of a product data row (PDID) to a godown rack.
 */
public class AddNewStockRequest {
    /**
     * Plain public fields with no checks; callers set each field they need.
     */
    public String ID;
    public String ProductID;
    public String PDID;
    public String Stock;
    public int NewStock;
    public int StockWarning;
    public int GodownID;
    public String ExpiryDate;
    public String Itemcode;
    public String RackNo;
    public boolean UpdateStock;
}
