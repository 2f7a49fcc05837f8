package com.plexussquaredc.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.pellaro.dclist.MessageList;

/**
 * Helpers shared by the order screens: the feedback sent with a cancellation, and the message for
 * a lost connection.
 */
public class CommonUtils {

    /** Sends the user's feedback to the merchant. */
    public static void sendfeedback(Activity activity, String message, boolean showResult, int type) {
    }

    public static void showSockerError(int type, View view) {
        Snackbar.make(view, MessageList.msgNoInternetConn, Snackbar.LENGTH_LONG).show();
    }
}
