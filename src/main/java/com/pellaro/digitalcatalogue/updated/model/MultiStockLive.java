package com.pellaro.digitalcatalogue.updated.model;

/**
 * One live stock holding of a scanned product: its godown, rack, batch and the stock there.
 */
public class MultiStockLive {
    public String stockId;
    public String pdid;
    public int godownId;
    public String godown;
    public String godownName;
    /**
     * Text, matched as text against a rack's numeric rackno.
     */
    public String rackNo;
    public String rack;
    public String rackName;
    public String Barcode;
    public String Itemcode;
    public String ExpiryDate;
    public int stock;
}
