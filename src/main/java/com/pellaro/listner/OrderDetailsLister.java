package com.pellaro.listner;

import com.pellaro.digitalcatalogue.base.CartParams;

/**
 * The screen an order line editor reports to.
 */
public interface OrderDetailsLister {
    void addToCart(CartParams cartParams);

    void selectImage(String imagePath, int position);
}
