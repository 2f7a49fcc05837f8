package com.plexussquaredc.util;

import android.text.TextUtils;
import android.app.Activity;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import com.pellaro.dclist.MessageList;

/**
 * Price helpers shared by the screens.
 */
public class CommonUtils {

    /** A price that includes GST ("18" or "18%") without it. */
    public static double deductGSTOnPriceDiscount(double price, String gst) {
        if (TextUtils.isEmpty(gst)) return price;
        return price * 100 / (100 + Double.parseDouble(gst.replace("%", "").trim()));
    }


    /** Sends the user's feedback to the merchant. */
    public static void sendfeedback(Activity activity, String message, boolean showResult, int type) {
    }

    public static void showSockerError(int type, View view) {
        Snackbar.make(view, MessageList.msgNoInternetConn, Snackbar.LENGTH_LONG).show();
    }}
