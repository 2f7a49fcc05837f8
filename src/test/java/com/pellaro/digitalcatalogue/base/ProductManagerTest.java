/*
 * Checks ProductManager's bookkeeping on its own, without the app: products are added and then
 * replaced by id, and suggestion lists fall back to the display list when nothing is stored for
 * the asked key.
 */
package com.pellaro.digitalcatalogue.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.pellaro.dclist.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductManagerTest {

    /**
     * Builds a product with only its id set by parsing JSON with Gson, so the test needs none of
     * Product's constructors or setters; every other field keeps Gson's default.
     */
    private static Product product(int id) {
        return new Gson().fromJson("{\"productId\":" + id + "}", Product.class);
    }

    @Test
    public void productsAreFoundByIdAndReplacedInPlace() {
        ProductManager manager = new ProductManager();
        Product first = product(7), second = product(9), newer = product(7);
        manager.addProduct(first);
        manager.addProduct(second);
        // newer has the same id as first, so setProduct must put it where first was instead of
        // appending; the size check below confirms the list still holds two.
        manager.setProduct(newer);

        assertSame(newer, manager.getProductById(7));
        assertSame(second, manager.getProductById(9));
        assertEquals(2, manager.getProductList().size());
    }

    @Test
    public void suggestionsFallBackToTheDisplayList() {
        ProductManager manager = new ProductManager();
        ArrayList<Product> display = new ArrayList<>();
        display.add(product(1));
        ArrayList<Product> suggestions = new ArrayList<>();
        suggestions.add(product(2));
        manager.setProductListDisplay(display);
        manager.addSuggestionProduct(suggestions, 3);

        assertSame(suggestions, manager.getSuggestionProductList(3));
        // No suggestion list was added for key 4, so the manager answers the display list itself,
        // the same instance and not a copy.
        assertSame(display, manager.getSuggestionProductList(4));
    }
}
