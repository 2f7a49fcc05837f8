/*
 * Builds a two-button AlertDialog whose OK and Cancel buttons forward to the listener's onPositive
 * and onNegative.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Tells the user that the order changed on the server since it was loaded: reload it (positive)
 * or stay (negative).
 */
public class OrderErrorDialog extends DialogFragment {

    private DialogDissmissListener mListener;

    public interface DialogDissmissListener {
        void onPositive();

        void onNegative();
    }

    /**
     * The listener lives only in a field, so the dialog must be created here before it is shown;
     * the button handlers call it without a null check.
     */
    public static OrderErrorDialog newInstance(DialogDissmissListener listener) {
        OrderErrorDialog dialog = new OrderErrorDialog();
        dialog.mListener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message is a fixed English string, while the button labels come from the platform's
        // android.R strings.
        return new AlertDialog.Builder(getActivity())
                .setMessage("This order has been changed. Please reload it.")
                .setPositiveButton(android.R.string.ok, (d, w) -> mListener.onPositive())
                .setNegativeButton(android.R.string.cancel, (d, w) -> mListener.onNegative())
                .create();
    }
}
