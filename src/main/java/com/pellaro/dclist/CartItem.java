package com.pellaro.dclist;

import java.util.ArrayList;
import java.util.List;

/**
 * A product in the cart: the product's id and its cart lines, one for each of its data rows that
 * is ordered.
 */
public class CartItem {

    private final int itemId;
    /**
     * getCarts returns this list itself; lines are added and removed through it.
     */
    private final List<Cart> carts = new ArrayList<>();

    public CartItem(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public List<Cart> getCarts() {
        return carts;
    }
}
