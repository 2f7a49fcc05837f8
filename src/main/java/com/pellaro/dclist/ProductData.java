package com.pellaro.dclist;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * One data row (variant) of a product: its own price, stock and attributes.
 */
public class ProductData implements Serializable {

    private int id;
    /**
     * Text fields start as "" so an unset one reads as empty. prices and priceSlabList have no
     * default and may be null, so check them before reading.
     */
    private String itemCode = "";
    private String barcode = "";
    private String color = "";
    private String sizeUnit = "";
    private String sizeUnitValue = "";
    private String additionalDetails = "";
    private double price1;
    private double mrp;
    private String rebate = "";
    private String discount = "";
    private double stock;
    private double stockLimitWarning;
    private double minQuantity;
    private String imageUrl = "";
    private JsonObject prices;
    private List<PriceSlab> priceSlabList;

    public int getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getColor() {
        return color;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public String getSizeUnitValue() {
        return sizeUnitValue;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public double getPrice1() {
        return price1;
    }

    /**
     * price1 and discount are the only fields with setters, so a screen can put a chosen price and
     * discount on the row.
     */
    public void setPrice1(double price1) {
        this.price1 = price1;
    }

    public double getMrp() {
        return mrp;
    }

    public String getRebate() {
        return rebate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /** The stock of this size or colour. */
    public double getStock() {
        return stock;
    }

    public double getStockLimitWarning() {
        return stockLimitWarning;
    }

    public double getMinQuantity() {
        return minQuantity;
    }

    /** The full URL of this row's own image, if it has one. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** The price list of this row (price1 to price7) as the server sends it. */
    public JsonObject getPrices() {
        return prices;
    }

    public List<PriceSlab> getPriceSlabList() {
        return priceSlabList;
    }


    /**
     * This is held as a whole number, unlike stock, which may carry a fraction.
     */
    private int availableStock;

    public int getAvailableStock() {
        return availableStock;
    }}
