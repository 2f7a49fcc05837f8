package com.pellaro.dclist;

/**
 * The answer to a location barcode: the godown and rack the barcode marks.
 */
public class GodownRackBarcodeResponse {
    public String status;
    public String message;
    public GodwonRack data;
}
