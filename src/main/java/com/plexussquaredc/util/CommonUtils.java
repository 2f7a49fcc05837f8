package com.plexussquaredc.util;

import android.text.TextUtils;

/**
 * Price helpers shared by the screens.
 */
public class CommonUtils {

    /** A price that includes GST ("18" or "18%") without it. */
    public static double deductGSTOnPriceDiscount(double price, String gst) {
        if (TextUtils.isEmpty(gst)) return price;
        return price * 100 / (100 + Double.parseDouble(gst.replace("%", "").trim()));
    }
}
