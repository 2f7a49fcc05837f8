/*
 * Keeps products in process-wide memory: products keyed by product ID, suggestion lists keyed by
 * sub-category position, and a display list used as the fallback for suggestions. getInstance
 * creates one shared instance on the first call, although the public constructor allows others.
 * The setters clear the current collection before swapping in the caller's, so anyone still
 * holding the old one sees it emptied.
 */
package com.pellaro.digitalcatalogue.base;

import android.util.SparseArray;

import com.pellaro.dclist.Product;

import java.util.ArrayList;

public class ProductManager {

    private SparseArray<Product> productList = null;
    private SparseArray<ArrayList<Product>> suggestionsList = null;
    private ArrayList<Product> productListDisplay = null;

    public ProductManager() {
        productList = new SparseArray<Product>();
        suggestionsList = new SparseArray<ArrayList<Product>>();
        productListDisplay = new ArrayList<Product>();
    }

    private static ProductManager INSTANCE;

    /**
     * synchronized so that two threads making the first call at once cannot create two instances.
     */
    public static synchronized ProductManager getInstance() {
        /* If an instance of this class has not been set yet, create an instance*/
        if (INSTANCE == null) {
            INSTANCE = new ProductManager();
        }
        /* Return the instance of the ProductManager*/
        return INSTANCE;
    }

    public SparseArray<Product> getProductList() {
        return productList;
    }

    public void setProductList(SparseArray<Product> productList) {
        // Clearing happens before the swap, so a map obtained earlier from getProductList is
        // emptied; passing in that same object leaves an empty map.
        this.productList.clear();
        this.productList = productList;
    }

    public void addSuggestionProduct(ArrayList<Product> suggestionsList, int posSubCategory) {
        this.suggestionsList.put(posSubCategory, suggestionsList);
    }

    public ArrayList<Product> getSuggestionProductList(int posSubCategory) {
        // Falls back to the display list when no suggestions were stored at that position.
        if (this.suggestionsList.get(posSubCategory) != null)
            return this.suggestionsList.get(posSubCategory);
        else
            return getProductListDisplay();
    }

    public void setSuggestionProductList(SparseArray<ArrayList<Product>> suggestionsList) {
        this.suggestionsList.clear();
        this.suggestionsList = suggestionsList;
    }

    public void addProduct(Product product) {
        this.productList.put(product.getProductId(), product);
    }

    public void setProduct(Product product) {
        // The product's ID must already be a key; indexOfKey returns a negative value otherwise.
        int index = this.productList.indexOfKey(product.getProductId());
        this.productList.setValueAt(index, product);
    }

    public Product getProductById(int productId) {
        return this.productList.get(productId);
    }

    private ArrayList<Product> getProductListDisplay() {
        return productListDisplay;
    }

    public void setProductListDisplay(ArrayList<Product> productListDisplay) {
        this.productListDisplay.clear();
        this.productListDisplay = productListDisplay;
    }   

    /**
     * Copies the values in ascending key order, since SparseArray keeps its keys sorted. A null
     * array gives null and an empty one gives an empty list.
     */
    public static <C> ArrayList<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) return null;
        ArrayList<C> arrayList = new ArrayList<C>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++)
            arrayList.add(sparseArray.valueAt(i));
        return arrayList;
    }
}
