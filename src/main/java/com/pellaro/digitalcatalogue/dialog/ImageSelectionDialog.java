package com.pellaro.digitalcatalogue.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.QuoteRequest;

/**
 * Attaches images or files to an order; onAdd is told once they are added.
 */
public class ImageSelectionDialog extends DialogFragment {

    private QuoteRequest mOrder;
    private String mFormData;
    private DialogClickListener mListener;

    public interface DialogClickListener {
        void onAdd(String custName);

        void onCancel();
    }

    public static ImageSelectionDialog newInstance(QuoteRequest order, View view, String formData, DialogClickListener listener) {
        ImageSelectionDialog dialog = new ImageSelectionDialog();
        dialog.mOrder = order;
        dialog.mFormData = formData;
        dialog.mListener = listener;
        return dialog;
    }
}
