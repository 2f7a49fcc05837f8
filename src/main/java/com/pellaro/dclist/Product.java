/*
 * Holds one catalogue product as plain fields read through getters. From outside, only priceToShow
 * and selected can be changed through setters, plus productId, which is a public field. Every
 * String field starts as "", so a product built without those values returns empty text rather
 * than null. The two lists and the numbers have no initialiser: the lists stay null and the
 * numbers stay 0 until filled. The class is Serializable, so any StockList and ProductData objects
 * it holds must be serializable too.
 */
package com.pellaro.dclist;

import com.pellaro.digitalcatalogue.network.model.StockList;

import java.io.Serializable;
import java.util.List;

/**
 * One product of the catalogue, as the server lists it.
 */
public class Product implements Serializable {

    /**
     * Public, so it can be written directly as well as read through getProductId.
     */
    public int productId;
    /**
     * The "" defaults let callers use the text getters without a null check, unless a null is
     * stored over them.
     */
    private String name = "";
    private String itemCode = "";
    private String brand = "";
    private String category = "";
    private String type = "";
    private String description = "";
    private String additionalDetails = "";
    private String priceToShow = "";
    private String GST = "";
    private String imageURL = "";
    private String multiImageUrl = "";
    private String avlColors = "";
    private String avlSizes = "";
    private String style = "";
    private String packing = "";
    private String scope = "";
    private String sellerName = "";
    private String sellerCompanyName = "";
    private String orderedUnit = "";
    private String expireDate = "";
    private int showTryNow;
    private int typeofpurchase;
    private double totalAvailableStock;
    private boolean showStockOnlyBelowWarning;
    private double multiplexer;
    private double minQuantity;
    /**
     * No default, so this list and productDataList are null, not empty, until filled.
     */
    private List<StockList> godownList;
    private List<ProductData> productDataList;
    /**
     * Together with priceToShow, this is the only state the class lets callers change through a
     * setter.
     */
    private boolean selected;

    /** An Integer, so that a list of ids removes it by value. */
    public Integer getProductId() {
        // Autoboxes the int on each call, so compare two results with equals, not ==, because
        // Integer identity holds only inside the small-value cache.
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public String getPriceToShow() {
        return priceToShow;
    }

    /**
     * Accepts null, which replaces the "" default and brings back the null case for later readers.
     */
    public void setPriceToShow(String priceToShow) {
        this.priceToShow = priceToShow;
    }

    public String getGST() {
        return GST;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getMultiImageUrl() {
        return multiImageUrl;
    }

    public String getAvlColors() {
        return avlColors;
    }

    public String getAvlSizes() {
        return avlSizes;
    }

    public String getStyle() {
        return style;
    }

    public String getPacking() {
        return packing;
    }

    public String getScope() {
        return scope;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerCompanyName() {
        return sellerCompanyName;
    }

    public String getOrderedUnit() {
        return orderedUnit;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getShowTryNow() {
        return showTryNow;
    }

    public int getTypeofpurchase() {
        return typeofpurchase;
    }

    public double getTotalAvailableStock() {
        return totalAvailableStock;
    }

    public boolean isShowStockOnlyBelowWarning() {
        return showStockOnlyBelowWarning;
    }

    /** The step in which the product is ordered (a box of 6: 6); 1 or less orders single pieces. */
    public double getMultiplexer() {
        return multiplexer;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    /** The product's stock in each godown and rack. */
    public List<StockList> getGodownList() {
        return godownList;
    }

    /**
     * Null when the product came without variant rows; no empty list is put in its place.
     */
    public List<ProductData> getProductDataList() {
        return productDataList;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Flips only this in-memory flag; no other field or list changes.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
