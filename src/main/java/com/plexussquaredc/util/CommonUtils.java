package com.plexussquaredc.util;

/**
 * Price helpers.
 */
public class CommonUtils {

    /** The price without GST inside a rate that includes it: 118 at GST 18 gives 100. */
    public static double deductGSTOnPriceDiscount(double rate, String gst) {
        double gstPercent = Util.isNotEmpty(gst) ? Double.parseDouble(gst.replace("%", "").trim()) : 0;
        return rate * 100 / (100 + gstPercent);
    }
}
