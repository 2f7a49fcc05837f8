package com.pellaro.digitalcatalogue.network.model;

import java.util.List;

/**
 * A godown the user has access to, with its racks.
 */
public class AllGodowns {
    public int godownId;
    public String name;
    /**
     * rackno of each rack is compared as text with a holding's rackNo.
     */
    public List<AllGodwonsRack> racks;
}
