package com.pellaro.dclist;

/**
 * A godown and a rack, as a scanned location barcode names them.
 */
public class GodwonRack {
    /**
     * Each place comes as a name and an id; an id the answer leaves out stays 0.
     */
    public String godown;
    public String rack;
    public int godownId;
    public int rackId;
}
