package com.pellaro.digitalcatalogue.updated.model;

import java.util.List;

/**
 * The live stock of a scanned product (or set): each of its data rows with their holdings.
 */
public class StockLiveResponse {
    public int productId;
    public String productName;
    public List<ProductInfo> productInfoList;

    public static class ProductInfo {
        /**
         * Compared with a line's pdId to choose that line's holdings.
         */
        public int pdId;
        public String itemCode;
        public List<MultiStockLive> multiStock;
    }
}
