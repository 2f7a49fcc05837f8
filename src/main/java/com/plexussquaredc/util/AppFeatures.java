package com.plexussquaredc.util;

/**
 * The features that the client has switched on.
 */
public class AppFeatures {

    private boolean hide_brand_in_splash;
    private boolean show_order_rating;

    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    public boolean isShow_order_rating() {
        return show_order_rating;
    }
}
