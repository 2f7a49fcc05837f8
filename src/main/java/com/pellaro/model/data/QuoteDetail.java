/*
 * Describes one order line as a Serializable set of public fields: product identity, quantity,
 * seven prices, tax codes held as strings, and stock and scheme figures. Such a line can be
 * carried whole, for example in the list passed to PickListViewModel.fetchProductDetailsList.
 */
package com.pellaro.model.data;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization covers the whole object. With no
 * serialVersionUID declared, adding, removing or retyping a field changes the computed id and
 * makes earlier serialized copies unreadable.
 */
public class QuoteDetail implements Serializable {
    public int quoteId;
    public int sellerId;
    public int catId;
    public int productId;
    public int shippingCharges;
    public int qdid;
    public int quantity;
    public double price1;
    public double price2;
    public double price3;
    public double price4;
    public double price5;
    public double price6;
    public double price7;
    public String productImage;
    public String cGST;
    public String sGST;
    public String iGST;
    public String color;
    public String productCategory;
    public String productName;
    public int pdId;
    public String productStyle;
    public String productBrand;
    public String GST;
    public double discount;
    public String productDesc;
    public String currentMultiStock;
    public String itemCode;
    public String orderingUnit;
    public String HSNCode;
    public int grossWeight;
    public int netWeight;
    public double grossQty;
    public String sizeUnitValue;
    public String qdFormData;
    public String qdFormUsers;
    public boolean isSelected;
    /**
     * priceNew, productOptions, productAddress and invoiceImage are the only initialised fields,
     * so on a new instance those three strings are empty rather than null.
     */
    public double priceNew = 0;
    public String calculatedValues;
    public double schemeDiscount;
    public int schemeQuantity;
    public String multiStockData;
    public int pieces;
    public String productJson;
    public int qtyToCalculate;
    public String discountStr;
    public boolean packingCalculated;
    public int availableStock;
    public double rebate;
    public int stockWhilePlacingOrder;
    public boolean stockDeducted;
    public boolean stockReverted;
    public int totalqty;
    /**
     * hSNCode and gST are separate fields from HSNCode and GST, differing only in case; writing
     * one leaves the other unchanged.
     */
    public String hSNCode;
    public String productTaxType;
    public String gST;
    public int mrp;
    public String productInfoJson;
    public String productOptions = "";
    public String productAddress = "";
    public double additionalDiscount;
    public String invoiceImage = "";

}
