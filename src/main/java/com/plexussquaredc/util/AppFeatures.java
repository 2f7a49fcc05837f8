/*
 * Holds per-client switches and settings that screens read through getters. The class has only
 * getters, so each value is its field initializer unless something outside the class fills the
 * fields. Most booleans start false and most strings start empty, while a few start true or with a
 * set text. getProductScaleTYpe turns its stored name into an ImageView.ScaleType, and getFeatures
 * returns the stored list itself.
 */
package com.plexussquaredc.util;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The features that the client has switched on.
 */
public class AppFeatures {

    /**
     * Unset booleans default to false. In this block only show_cart_options, show_price_slab,
     * show_mrp_on_grid, enable_grid_prodcut_click, show_itemcode_in_grid and show_grid_title start
     * true, so those are on unless switched off.
     */
    private boolean hide_brand_in_splash;
    private boolean show_order_rating;
    private boolean show_cart_options = true;
    private boolean showOrderingUnitAndQtyFormula;
    private boolean show_stock_thumbnail;
    private boolean show_stock_summary_on_grid;
    private boolean showPriceInsideStockSummary;
    private boolean show_outofstock_overlap_text;
    private boolean show_price_slab = true;
    private boolean description_on_grid;
    private boolean show_nfc_scan;
    private boolean show_stock_on_grid;
    private boolean show_positive_stock_in_color;
    private boolean show_horizontal_grid_item;
    private boolean show_minimum_quantity_on_grid;
    private boolean minQuantityFromSizeLevel;
    private boolean show_barcode_on_grid;
    private boolean show_size_level_item_code_on_grid;
    private boolean show_ordered_unit_on_grid;
    private boolean show_ordering_unit_as_mrp;
    private boolean show_all_price;
    private boolean show_color_on_grid;
    private boolean show_available_colors_on_grid;
    private boolean show_seller_name;
    private boolean show_style_on_grid;
    private boolean show_size_on_grid;
    private boolean show_available_sizes_on_grid;
    private boolean show_mrp_on_grid = true;
    private boolean showDiscountBasedOnMRP;
    private boolean show_packing_in_grid;
    private boolean enable_grid_prodcut_click = true;
    private boolean show_itemcode_in_grid = true;
    private boolean show_ordering_unit_in_grid;
    private boolean show_pwt_on_grid;
    private boolean show_discount_on_grid;
    private boolean scratch_mrp;
    private boolean scratch_price;
    private boolean show_grid_title = true;
    private boolean show_watermark;
    private boolean show_product_card_layout;
    private boolean showSchemes;
    private boolean show_quantity_in_double;
    /**
     * These strings start as "" rather than null, so until they are filled a getter returns an
     * empty string and callers can test emptiness without a null check.
     */
    private String stock_summary_field = "";
    private String product_data_additional_field_to_show_in_grid = "";
    private String pricesToShowInGrid = "";
    private String search_product_by_tag = "";
    private String watermark_text = "";
    /**
     * Must match an ImageView.ScaleType constant name exactly, in capitals, because
     * getProductScaleTYpe passes it to valueOf.
     */
    private String productScaleType = "CENTER_CROP";
    /**
     * Starts as an empty list, so getFeatures returns an empty list rather than null until it is
     * filled.
     */
    private List<String> features = new ArrayList<>();

    /**
     * Each getter below returns its field unchanged; getProductScaleTYpe is the only one that
     * converts its value.
     */
    public boolean isHide_brand_in_splash() {
        return hide_brand_in_splash;
    }

    public boolean isShow_order_rating() {
        return show_order_rating;
    }

    public boolean isShow_cart_options() {
        return show_cart_options;
    }

    public boolean isShowOrderingUnitAndQtyFormula() {
        return showOrderingUnitAndQtyFormula;
    }

    public boolean isShow_stock_thumbnail() {
        return show_stock_thumbnail;
    }

    public boolean isShow_stock_summary_on_grid() {
        return show_stock_summary_on_grid;
    }

    public boolean isShowPriceInsideStockSummary() {
        return showPriceInsideStockSummary;
    }

    public boolean isShow_outofstock_overlap_text() {
        return show_outofstock_overlap_text;
    }

    public boolean isShow_price_slab() {
        return show_price_slab;
    }

    public boolean isDescription_on_grid() {
        return description_on_grid;
    }

    public boolean isShow_nfc_scan() {
        return show_nfc_scan;
    }

    public boolean isShow_stock_on_grid() {
        return show_stock_on_grid;
    }

    public boolean isShow_positive_stock_in_color() {
        return show_positive_stock_in_color;
    }

    public boolean isShow_horizontal_grid_item() {
        return show_horizontal_grid_item;
    }

    public boolean isShow_minimum_quantity_on_grid() {
        return show_minimum_quantity_on_grid;
    }

    public boolean isMinQuantityFromSizeLevel() {
        return minQuantityFromSizeLevel;
    }

    public boolean isShow_barcode_on_grid() {
        return show_barcode_on_grid;
    }

    public boolean isShow_size_level_item_code_on_grid() {
        return show_size_level_item_code_on_grid;
    }

    public boolean isShow_ordered_unit_on_grid() {
        return show_ordered_unit_on_grid;
    }

    public boolean isShow_ordering_unit_as_mrp() {
        return show_ordering_unit_as_mrp;
    }

    public boolean isShow_all_price() {
        return show_all_price;
    }

    public boolean isShow_color_on_grid() {
        return show_color_on_grid;
    }

    public boolean isShow_available_colors_on_grid() {
        return show_available_colors_on_grid;
    }

    public boolean isShow_seller_name() {
        return show_seller_name;
    }

    public boolean isShow_style_on_grid() {
        return show_style_on_grid;
    }

    public boolean isShow_size_on_grid() {
        return show_size_on_grid;
    }

    public boolean isShow_available_sizes_on_grid() {
        return show_available_sizes_on_grid;
    }

    public boolean isShow_mrp_on_grid() {
        return show_mrp_on_grid;
    }

    public boolean isShowDiscountBasedOnMRP() {
        return showDiscountBasedOnMRP;
    }

    public boolean isShow_packing_in_grid() {
        return show_packing_in_grid;
    }

    public boolean isEnable_grid_prodcut_click() {
        return enable_grid_prodcut_click;
    }

    public boolean isShow_itemcode_in_grid() {
        return show_itemcode_in_grid;
    }

    public boolean isShow_ordering_unit_in_grid() {
        return show_ordering_unit_in_grid;
    }

    public boolean isShow_pwt_on_grid() {
        return show_pwt_on_grid;
    }

    public boolean isShow_discount_on_grid() {
        return show_discount_on_grid;
    }

    public boolean isScratch_mrp() {
        return scratch_mrp;
    }

    public boolean isScratch_price() {
        return scratch_price;
    }

    public boolean isShow_grid_title() {
        return show_grid_title;
    }

    public boolean isShow_watermark() {
        return show_watermark;
    }

    public boolean isShow_product_card_layout() {
        return show_product_card_layout;
    }

    public boolean isShowSchemes() {
        return showSchemes;
    }

    public boolean isShow_quantity_in_double() {
        return show_quantity_in_double;
    }

    public String getStock_summary_field() {
        return stock_summary_field;
    }

    public String getProduct_data_additional_field_to_show_in_grid() {
        return product_data_additional_field_to_show_in_grid;
    }

    public String getPricesToShowInGrid() {
        return pricesToShowInGrid;
    }

    public String getSearch_product_by_tag() {
        return search_product_by_tag;
    }

    public String getWatermark_text() {
        return watermark_text;
    }

    /** How product images fill their frame: a name of ImageView.ScaleType. */
    public ImageView.ScaleType getProductScaleTYpe() {
        // valueOf throws IllegalArgumentException for a name that is not a ScaleType constant,
        // e.g. "center_crop" in lower case, and NullPointerException if the field is null. The
        // default "CENTER_CROP" gives ImageView.ScaleType.CENTER_CROP.
        return ImageView.ScaleType.valueOf(productScaleType);
    }

    /** The named features the client has switched on besides the switches above. */
    public List<String> getFeatures() {
        // Returns the stored list itself, not a copy, so adding to or removing from the result
        // changes this object.
        return features;
    }
    /**
     * Further switches declared after the getters above; like most of the first block, these two
     * start false.
     */
    private boolean gradient_theme;
    private boolean scan_godwon_from_location_barcode;
    /** The stock columns shown in the warehouse lists (godownName, rackName, stock, batch, ExpiryDate, barcode). */
    private String godown_columns = "godownName,rackName,stock,batch,ExpiryDate";

    public boolean isGradient_theme() {
        return gradient_theme;
    }

    public boolean isScan_godwon_from_location_barcode() {
        return scan_godwon_from_location_barcode;
    }

    /**
     * The default is a comma-separated list of five column names, without barcode. Callers get the
     * text as stored and split it themselves.
     */
    public String getGodown_columns() {
        return godown_columns;
    }
    /**
     * The only switch of this block that starts true; the other three start false.
     */
    private boolean show_all_orders_default = true;
    private boolean enableNativeRazorPay;
    private boolean showOrderHistoryLog;
    private boolean show_sub_order_status;
    /**
     * Empty by default, like order_invoice_url below.
     */
    private String disableUpdateOrderStatus = "";
    /**
     * The only string of this block with a non-empty default, "New Order".
     */
    private String order_status_for_cancellation = "New Order";
    private String order_invoice_url = "";

    /**
     * True unless the field is filled with false.
     */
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

    public String getDisableUpdateOrderStatus() {
        return disableUpdateOrderStatus;
    }

    /**
     * Returns "New Order" unless the field was filled with another status.
     */
    public String getOrder_status_for_cancellation() {
        return order_status_for_cancellation;
    }

    public String getOrder_invoice_url() {
        return order_invoice_url;
    }
    /**
     * Starts false; the two strings below start empty.
     */
    private boolean show_custom_order;
    private String custom_paymentId = "";
    /** Letters of the contact channels shown on the bottom menu: c(all), w(hatsApp), m(ail), i(nstagram), s(kype), f(acebook), t(witter). */
    private String sequence_to_show_contact_details_on_slider_menu = "";

    public boolean isShow_custom_order() {
        return show_custom_order;
    }

    public String getCustom_paymentId() {
        return custom_paymentId;
    }

    /**
     * Returns the letters exactly as stored, e.g. "cwm", and "" when unset; splitting and reading
     * them is up to the caller.
     */
    public String getSequence_to_show_contact_details_on_slider_menu() {
        return sequence_to_show_contact_details_on_slider_menu;
    }
}
