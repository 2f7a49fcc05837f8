package com.pellaro.digitalcatalogue.network.model;

import java.io.Serializable;

/**
 * The stock of a product in one godown and rack, as the product list gives it; a stock-taking
 * row marks it for update with the product and product-data ids.
 */
public class StockList implements Serializable {

    /**
     * Text fields start empty, not null, so a field missing from the answer reads as empty.
     */
    private String stockId = "";
    private String godownName = "";
    private String rackName = "";
    private double stock;
    /**
     * These ids and updateStock are only written here, through their setters.
     */
    private String ID = "";
    private String productID = "";
    private String PDID = "";
    private boolean updateStock;
    private String stockWarning = "";

    public String getStockId() {
        return stockId;
    }

    public String getGodownName() {
        return godownName;
    }

    public String getRackName() {
        return rackName;
    }

    public double getStock() {
        return stock;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setPDID(String PDID) {
        this.PDID = PDID;
    }

    public void setUpdateStock(boolean updateStock) {
        this.updateStock = updateStock;
    }

    public void setStockWarning(String stockWarning) {
        this.stockWarning = stockWarning;
    }
}
