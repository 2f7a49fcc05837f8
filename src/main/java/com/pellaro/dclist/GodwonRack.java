package com.pellaro.dclist;

/**
 * A godown and one of its racks, named and numbered.
 */
public class GodwonRack {
    public int godownId;
    public String godown;
    public int rackId;
    public String rack;
}
