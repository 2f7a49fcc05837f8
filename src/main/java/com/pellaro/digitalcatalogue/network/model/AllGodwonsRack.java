package com.pellaro.digitalcatalogue.network.model;

/**
 * One rack of a godown.
 */
public class AllGodwonsRack {
    /**
     * Compared as text with a live holding's rackNo to name a stock line's rack.
     */
    public int rackno;
    public String name;
}
