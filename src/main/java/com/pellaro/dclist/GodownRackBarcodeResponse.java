package com.pellaro.dclist;

/**
 * The server's answer to a location barcode: its godown and rack.
 */
public class GodownRackBarcodeResponse {
    public String status;
    public String message;
    /**
     * Null unless the answer fills it; read status first.
     */
    public GodwonRack data;
}
