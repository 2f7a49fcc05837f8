package com.pellaro.dclist;

import com.pellaro.digitalcatalogue.updated.model.OrderingUnit;

/**
 * One line of the cart: a data row of a product, its quantity and the choices made for it.
 */
public class Cart {

    private final int productDataId;
    /**
     * Kept as text from "0" on, so "2.5" stays as entered; parse it before adding up.
     */
    private String cartTotQty = "0";
    /**
     * weight and branding have no setters, so a line keeps "" and false.
     */
    private String weight = "";
    private boolean branding;
    /**
     * Null until an ordering unit is set.
     */
    private OrderingUnit orderingUnitAndFormula;

    public Cart(int productDataId) {
        this.productDataId = productDataId;
    }

    public int getProductDataId() {
        return productDataId;
    }

    /** The quantity as it is shown and sent: "12" or "2.5". */
    public String getCartTotQty() {
        return cartTotQty;
    }

    public void setCartTotQty(String cartTotQty) {
        this.cartTotQty = cartTotQty;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isBranding() {
        return branding;
    }

    public OrderingUnit getOrderingUnitAndFormula() {
        return orderingUnitAndFormula;
    }

    public void setOrderingUnitAndFormula(OrderingUnit orderingUnitAndFormula) {
        this.orderingUnitAndFormula = orderingUnitAndFormula;
    }
}
