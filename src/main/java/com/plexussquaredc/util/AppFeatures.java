package com.plexussquaredc.util;

/**
 * The features that the client has switched on.
 */
public class AppFeatures {

    private boolean hide_brand_in_splash;
    private boolean show_order_rating;
    private boolean gradient_theme;
    private boolean show_quantity_in_double;
    private boolean show_stock_on_grid;
    private boolean scan_godwon_from_location_barcode;
    /** The stock columns shown in the warehouse lists (godownName, rackName, stock, batch, ExpiryDate, barcode). */
    private String godown_columns = "godownName,rackName,stock,batch,ExpiryDate";

    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    public boolean isShow_order_rating() {
        return show_order_rating;
    }

    public boolean isGradient_theme() {
        return gradient_theme;
    }

    public boolean isShow_quantity_in_double() {
        return show_quantity_in_double;
    }

    public boolean isShow_stock_on_grid() {
        return show_stock_on_grid;
    }

    public boolean isScan_godwon_from_location_barcode() {
        return scan_godwon_from_location_barcode;
    }

    public String getGodown_columns() {
        return godown_columns;
    }
}
