package com.pellaro.digitalcatalogue.deliveryboytracking.util;

/**
 * The delivery boy's live location tracking.
 */
public class LocationUtil {

    /** The tag of the WorkManager work that reports the live location. */
    public static final String REALTIME_WORKER_TAG = "realtime_location_worker";

    /** The tag of the WorkManager work that reports a delivery boy's location for an order. */
    public static final String DELIVERY_BOY_WORKER_TAG = "delivery_boy_location_worker";
}
