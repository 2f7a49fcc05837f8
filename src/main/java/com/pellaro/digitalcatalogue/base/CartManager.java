package com.pellaro.digitalcatalogue.base;

import android.util.SparseArray;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.CartItem;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The cart of the signed-in user: the quantity of each product, kept in AppProperty.orderedCart
 * and, in the same order as they were added, QueryCartFragment.itemData. A product is ordered in
 * steps of its multiplexer and from its size's minimum quantity.
 */
public class CartManager {

    /**
     * This is a lazily created single instance. The cart itself is held in the static
     * AppProperty.orderedCart and QueryCartFragment.itemData, not in this object.
     */
    private static CartManager INSTANCE;

    private final SparseArray<ArrayList<String>> cartImages = new SparseArray<>();

    public static synchronized CartManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CartManager();
        }
        return INSTANCE;
    }

    /** The images attached to the cart line of a product size, or null. */
    public ArrayList<String> getCartImagesList(int pdId) {
        // This is keyed by pdId. Entries are only ever read here.
        return cartImages.get(pdId);
    }

    /** The number of products in the cart. */
    public int getCount() {
        return AppProperty.orderedCart.size();
    }

    public double getQuantity(Product product) {
        CartItem item = AppProperty.orderedCart.get(product.getProductId());
        // Only the first Cart of an item counts. The quantity is stored as text, so
        // convertQuantity's output must parse as a double.
        return item == null ? 0 : Double.parseDouble(item.getCarts().get(0).getCartTotQty());
    }

    private static double step(Product product) {
        // A multiplexer of 1 or less means steps of 1.
        return product.getMultiplexer() > 1 ? product.getMultiplexer() : 1;
    }

    private static double minimum(Product product) {
        // The minimum is that of the first ProductData, so the list must not be empty.
        return Util.getVarientLevelMinQty(product.getProductDataList().get(0));
    }

    /** One step more; a product not yet in the cart starts at its minimum. */
    public double increase(Product product) {
        double next = stepUp(product, getQuantity(product));
        setQuantity(product, next);
        return next;
    }

    /** One step less; below the minimum the product leaves the cart. */
    public double decrease(Product product) {
        double next = stepDown(product, getQuantity(product));
        setQuantity(product, next);
        return next;
    }

    /** The quantity one step above this one; below the minimum, the minimum. */
    public static double stepUp(Product product, double quantity) {
        double step = step(product);
        return quantity < minimum(product) ? Util.getNextRoundUp(minimum(product), step) : Util.getNextRoundUp(quantity + step, step);
    }

    /** The quantity one step below this one; 0 below the minimum. */
    public static double stepDown(Product product, double quantity) {
        double step = step(product);
        double next = Util.getNextRoundUp(quantity, step) - step;
        // A result of 0 makes setQuantity remove the product.
        return next < minimum(product) ? 0 : next;
    }

    /** Whether the product may be ordered in this quantity: from its minimum, in steps of its multiplexer. */
    public static boolean allows(Product product, double quantity) {
        // This uses a remainder on doubles. With a minimum of 3 and a step of 2, the quantity 4 is
        // allowed but 3 and 5 are not.
        return quantity >= minimum(product) && quantity % step(product) == 0;
    }

    /**
     * Puts the product in the cart with this quantity, or takes it out for 0. A quantity below the
     * minimum or not a multiple of the step is refused (false) and the cart is left as it was.
     */
    public boolean setQuantity(Product product, double quantity) {
        // Any quantity of 0 or below removes the product and returns true, even if it was not in
        // the cart.
        if (quantity <= 0) {
            remove(product);
            return true;
        }
        if (!allows(product, quantity)) {
            return false;
        }
        CartItem item = AppProperty.orderedCart.get(product.getProductId());
        // A new product goes into both the map and the list so that the two stay in step. Its
        // single Cart uses the first size's id.
        if (item == null) {
            item = new CartItem(product.getProductId());
            ProductData data = product.getProductDataList().get(0);
            item.getCarts().add(new Cart(data.getId()));
            AppProperty.orderedCart.put(product.getProductId(), item);
            QueryCartFragment.itemData.add(item);
        }
        // The quantity is stored as formatted text and parsed back by getQuantity.
        item.getCarts().get(0).setCartTotQty(Util.convertQuantity(String.valueOf(quantity)));
        return true;
    }

    public void remove(Product product) {
        CartItem item = AppProperty.orderedCart.remove(product.getProductId());
        if (item != null) {
            // This removes the same object from the list that was removed from the map.
            QueryCartFragment.itemData.remove(item);
        }
    }
}
