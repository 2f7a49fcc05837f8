package com.plexussquaredc.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message to the user; type tells its kind (0 error, 1 information, 2 success).
 */
public class MyToastMessage {

    /**
     * The type changes nothing that is shown. A duration of 1 shows the message long, and any
     * other value shows it short.
     */
    public static void displayMessage(int type, String message, int duration, Activity activity) {
        Toast.makeText(activity, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
