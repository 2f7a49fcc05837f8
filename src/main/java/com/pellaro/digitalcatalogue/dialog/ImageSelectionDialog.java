/*
 * Shows an order's attachment text in an AlertDialog titled with the order number, or a
 * no-attachments message when that text is empty. newInstance stores the arguments in fields
 * rather than in a Bundle. Only the cancel button reports back, through the listener.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;

/**
 * Attaches images or files to an order; onAdd is told once they are added. It shows the order's
 * attachments (its form data); closing it tells onCancel.
 */
public class ImageSelectionDialog extends DialogFragment {

    private QuoteRequest mOrder;
    private String mFormData;
    private DialogClickListener mListener;

    public interface DialogClickListener {
        void onAdd(String custName);

        void onCancel();
    }

    /**
     * Use this instead of the constructor: onCreateDialog reads mOrder and mListener without null
     * checks and expects both to be set.
     */
    public static ImageSelectionDialog newInstance(QuoteRequest order, View view, String formData, DialogClickListener listener) {
        ImageSelectionDialog dialog = new ImageSelectionDialog();
        dialog.mOrder = order;
        dialog.mFormData = formData;
        dialog.mListener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows no_attachments.
        // Only the negative button reaches the listener; dismissing the dialog any other way calls
        // neither listener method.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.attachments_of, mOrder.getOrderNo()))
                .setMessage(TextUtils.isEmpty(mFormData) ? getString(R.string.no_attachments) : mFormData)
                .setNegativeButton(R.string.cancel, (d, w) -> mListener.onCancel())
                .create();
    }
}
