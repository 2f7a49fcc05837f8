package com.plexussquaredc.util;

/**
 * The features that the client has switched on.
 */
public class AppFeatures {

    private boolean hide_brand_in_splash;
    private boolean show_order_rating;
    private boolean show_all_orders_default = true;
    private boolean enableNativeRazorPay;
    private boolean showOrderHistoryLog;
    private boolean show_sub_order_status;
    private boolean show_watermark;
    private boolean gradient_theme;
    private String disableUpdateOrderStatus = "";
    private String order_status_for_cancellation = "New Order";
    private String order_invoice_url = "";

    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    public boolean isShow_order_rating() {
        return show_order_rating;
    }

    public boolean isShow_all_orders_default() {
        return show_all_orders_default;
    }

    public boolean isEnableNativeRazorPay() {
        return enableNativeRazorPay;
    }

    public boolean isShowOrderHistoryLog() {
        return showOrderHistoryLog;
    }

    public boolean isShow_sub_order_status() {
        return show_sub_order_status;
    }

    public boolean isShow_watermark() {
        return show_watermark;
    }

    public boolean isGradient_theme() {
        return gradient_theme;
    }

    public String getDisableUpdateOrderStatus() {
        return disableUpdateOrderStatus;
    }

    public String getOrder_status_for_cancellation() {
        return order_status_for_cancellation;
    }

    public String getOrder_invoice_url() {
        return order_invoice_url;
    }
}
