/*
 * Holds the values gathered for one cart or order request: quantities, product and seller IDs, set
 * packing, weights, price and discount strings, attachments, delivery details, an ordering unit
 * and a scanned barcode. It has no logic beyond plain getters and setters. The constructors each
 * fill a different subset and leave every other field at its declared default. Those defaults
 * matter because callers read them unchanged: numbers start at 0 except setOf at 1, price and
 * product discount start as the string "0", many text fields start as "", and the remaining text,
 * list and object fields start as null.
 */
package com.pellaro.digitalcatalogue.base;

import com.pellaro.digitalcatalogue.updated.model.OrderingUnit;

import java.util.ArrayList;

public class CartParams {

    String remarks;
    /**
     * Quantity is a double, so fractional amounts such as 1.5 are stored as given.
     */
    double quantity = 0;

    int productId = 0;
    boolean replaceQty;
    boolean isSet;
    /**
     * setOf defaults to 1 even in the constructors that don't take it, so an unset pack size reads
     * as one rather than zero.
     */
    int setOf = 1;
    String department;
    int sellerId = 0;
    double netweight = 0;
    double grossweight = 0;
    double pieces = 0;
    String stockType = "";
    /**
     * The price is a string defaulting to "0"; a caller parsing it gets 0 when neither the price
     * constructors nor setmPrice ran.
     */
    String mPrice = "0";
    String foodType = "";
    /**
     * totQty and totalAmount are filled only by the last constructor or by their setters.
     */
    double totQty = 0;
    double totalAmount = 0;

    public double getTotQty() {
        return totQty;
    }

    public void setTotQty(double totQty) {
        this.totQty = totQty;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public CartParams() {
    }

    /**
     * Field initializers, including weight = "" declared further down, run before this body, so
     * the weight passed here is the one kept.
     */
    public CartParams(String department, String weight) {
        this.department = department;
        this.weight = weight;
    }

    public CartParams(String department) {
        this.department = department;
    }

    /**
     * Sets the core fields only; weights, pieces and the string fields keep their defaults.
     */
    public CartParams(double quantity, int productId, boolean replaceQty, boolean isSet, int setOf, String department,
                      int sellerId) {
        this.quantity = quantity;
        this.productId = productId;
        this.replaceQty = replaceQty;
        this.isSet = isSet;
        this.setOf = setOf;
        this.department = department;
        this.sellerId = sellerId;
    }

    /**
     * The full form adds weights, pieces, stock type, price and food type. A null passed for any
     * of these strings replaces its "" or "0" default.
     */
    public CartParams(double quantity, int productId, boolean replaceQty, boolean isSet, int setOf, String department,
                      int sellerId, double netweight, double grossweight, double pieces,
                      String stockType, String mPrice, String foodType) {
        this.quantity = quantity;
        this.productId = productId;
        this.replaceQty = replaceQty;
        this.isSet = isSet;
        this.setOf = setOf;
        this.department = department;
        this.sellerId = sellerId;
        this.netweight = netweight;
        this.grossweight = grossweight;
        this.pieces = pieces;
        this.stockType = stockType;
        this.mPrice = mPrice;
        this.foodType = foodType;
    }

    /**
     * Sets the same core fields plus the price string.
     */
    public CartParams(double quantity, int productId, boolean replaceQty, boolean isSet, int setOf, String department,
                      int sellerId, String mPrice) {
        this.quantity = quantity;
        this.productId = productId;
        this.replaceQty = replaceQty;
        this.isSet = isSet;
        this.setOf = setOf;
        this.department = department;
        this.sellerId = sellerId;
        this.mPrice = mPrice;
    }

    /**
     * totalQty arrives as an int and widens to the double totQty, so 3 becomes 3.0.
     */
    public CartParams(double quantity, int productId, boolean replaceQty, boolean isSet, int setOf, String department,
                      int sellerId, int totalQty, double totalAmount) {
        this.quantity = quantity;
        this.productId = productId;
        this.replaceQty = replaceQty;
        this.isSet = isSet;
        this.setOf = setOf;
        this.department = department;
        this.sellerId = sellerId;
        this.totQty = totalQty;
        this.totalAmount = totalAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isReplaceQty() {
        return replaceQty;
    }

    public void setReplaceQty(boolean replaceQty) {
        this.replaceQty = replaceQty;
    }

    public boolean isSet() {
        return isSet;
    }

    /**
     * Named setSet to pair with isSet() for the boolean field isSet; it writes that field
     * directly.
     */
    public void setSet(boolean set) {
        isSet = set;
    }

    public int getSetOf() {
        return setOf;
    }

    public void setSetOf(int setOf) {
        this.setOf = setOf;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public double getNetweight() {
        return netweight;
    }

    public void setNetweight(double netweight) {
        this.netweight = netweight;
    }

    public double getGrossweight() {
        return grossweight;
    }

    public void setGrossweight(double grossweight) {
        this.grossweight = grossweight;
    }

    public double getPieces() {
        return pieces;
    }

    public void setPieces(double pieces) {
        this.pieces = pieces;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public String getmPrice() {
        return mPrice;
    }

    public void setmPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    /**
     * description and the fields after it are declared between methods, but their initializers
     * still run before any constructor body, as for the fields above.
     */
    String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stored by reference; the getter returns the same list, so changes made through it show up on
     * this object.
     */
    ArrayList<String> attachmentList;

    public ArrayList<String> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(ArrayList<String> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * pdId is a separate ID from productId and defaults to 0 independently.
     */
    int pdId = 0;

    public int getPdId() {
        return pdId;
    }

    public void setPdId(int pdId) {
        this.pdId = pdId;
    }

    /**
     * discount and discountType are null until set, unlike productDiscount, which starts as "0".
     */
    String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    String discountType;

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    String heightWidth;

    public String getHeightWidth() {
        return heightWidth;
    }

    public void setHeightWidth(String heightWidth) {
        this.heightWidth = heightWidth;
    }

    String productDiscount = "0";

    public String getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    ArrayList<String> customOrderImages;

    public ArrayList<String> getCustomOrderImages() {
        return customOrderImages;
    }

    public void setCustomOrderImages(ArrayList<String> customOrderImages) {
        this.customOrderImages = customOrderImages;
    }

    String weight = "";

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * branding is false unless setBranding is called; no constructor sets it.
     */
    boolean branding = false;

    public boolean isBranding() {
        return branding;
    }

    public void setBranding(boolean branding) {
        this.branding = branding;
    }

    /**
     * The delivery fields start as "", so reading one that was never set gives an empty string
     * rather than null.
     */
    String deliveryName = "";

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    String deliveryPhone = "";

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    String deliveryAddress = "";

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    String deliveryLandmark = "";

    public String getDeliveryLandmark() {
        return deliveryLandmark;
    }

    public void setDeliveryLandmark(String deliveryLandmark) {
        this.deliveryLandmark = deliveryLandmark;
    }

    String deliveryCity = "";

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    String invoiceImage = "";

    public String getInvoiceImage() {
        return invoiceImage;
    }

    public void setInvoiceImage(String invoiceImage) {
        this.invoiceImage = invoiceImage;
    }

    /**
     * measurementId defaults to 0 and orderingUnit to null; nothing here keeps the two consistent
     * with each other.
     */
    int measurementId;
    OrderingUnit orderingUnit;

    public int getMeasurementId() {
        return measurementId;
    }

    public void setMeasurementId(int measurementId) {
        this.measurementId = measurementId;
    }

    public OrderingUnit getOrderingUnit() {
        return orderingUnit;
    }

    public void setOrderingUnit(OrderingUnit orderingUnit) {
        this.orderingUnit = orderingUnit;
    }

    /**
     * scannedBarcode starts as "" and is set only through its setter.
     */
    String scannedBarcode = "";

    public String getScannedBarcode() {
        return scannedBarcode;
    }

    public void setScannedBarcode(String scannedBarcode) {
        this.scannedBarcode = scannedBarcode;
    }
}
