package com.pellaro.dclist;

/**
 * The answer to a store info request: a status and the store's details.
 */
public class StoreDataResponse {

    private String status;
    private String message;
    private StoreData data;

    public String getStatus() {
        return status;
    }

    /**
     * This is null until data is filled in. Check it, along with getStatus, before reading the
     * store's name, owner or city.
     */
    public StoreData getData() {
        return data;
    }

    /**
     * A store as the store form submits it.
     */
    public static class StoreData {
        private int storeId;
        private String storeName;
        private String ownerName;
        private String city;

        public String getStoreName() {
            return storeName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getCity() {
            return city;
        }
    }
}
