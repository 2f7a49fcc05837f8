package com.pellaro.digitalcatalogue.base;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The cart of the app, one for the process.
 */
public class CartManager {

    private static CartManager instance;
    private final HashMap<Integer, ArrayList<String>> cartImages = new HashMap<>();

    public static CartManager getInstance() {
        if (instance == null) instance = new CartManager();
        return instance;
    }

    /** The images attached to the cart line of this product data row, or null. */
    public ArrayList<String> getCartImagesList(int pdId) {
        return cartImages.get(pdId);
    }
}
