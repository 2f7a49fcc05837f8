/*
 * Shows a full-screen dialog with an icon, a message and two buttons, and tells a listener which
 * button was pressed. newInstance puts the texts and icon into the arguments bundle, which
 * onCreateDialog reads back, so they survive recreation, but the listener lives in a static field.
 * Each button calls the listener only while that field is set, and onDismiss clears it. The
 * buttons do not close the dialog themselves; the listener decides.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;

import java.util.Objects;

public class PermissionDialog extends DialogFragment {

    private WebServices wsObj = new WebServices();
    /**
     * Shared by all instances: the latest newInstance sets it and any dismiss clears it. After
     * recreation it is null, so both buttons do nothing.
     */
    public static DialogDissmissListener mDialogDissmissListener;

    public static PermissionDialog newInstance(String title, int icon, String message, String bLeft, String bRight, DialogDissmissListener mListener) {

        PermissionDialog mDialog = new PermissionDialog();
        // Supply items input as an argument.
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateDialog; "bleft" labels the deny button
        // and "bright" the accept button.
        args.putString("title", title);
        args.putInt("icon", icon);
        args.putString("message", message);
        args.putString("bleft", bLeft);
        args.putString("bright", bRight);
        mDialogDissmissListener = mListener;
        mDialog.setArguments(args);

        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        int icon = getArguments().getInt("icon");
        String message = getArguments().getString("message");
        String bLeft = getArguments().getString("bleft");
        String bRight = getArguments().getString("bright");

        Dialog dialogSelection;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogSelection = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog(getActivity());
        }
        // requestFeature must come before setContentView, or the window throws.
        dialogSelection.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSelection.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogSelection.setContentView(R.layout.dialog_permission);
        // Back press closes the dialog, and onDismiss then clears the listener without calling
        // either method.
        dialogSelection.setCancelable(true);
        ViewGroup parent = dialogSelection.findViewById(R.id.parent);
        wsObj.setFont(parent);
        Button acceptButton = dialogSelection.findViewById(R.id.accept_button);
        Button denyButton = dialogSelection.findViewById(R.id.deny_button);
        TextView messageTextView = dialogSelection.findViewById(R.id.message_text_view);
        ImageView iconImageView = dialogSelection.findViewById(R.id.icon_iv);
        iconImageView.setImageResource(icon);
        messageTextView.setText(message);
        denyButton.setText(bLeft);
        acceptButton.setText(bRight);
        //deny button
        denyButton.setOnClickListener(v -> {
            // Pressing a button only notifies the listener; the dialog stays open until the
            // listener dismisses it.
            if (mDialogDissmissListener != null) {
                mDialogDissmissListener.onNegative();
            }
        });
        //accept button
        acceptButton.setOnClickListener(v -> {
            if (mDialogDissmissListener != null) {
                mDialogDissmissListener.onPositive();
            }
        });
        return dialogSelection;
    }

    // The static listener is let go once the dialog is dismissed, so it keeps no screen alive.
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Because the field is static, dismissing any instance also clears a listener set by a
        // newer newInstance call.
        super.onDismiss(dialog);
        mDialogDissmissListener = null;
    }

    public interface DialogDissmissListener {
        void onPositive();

        void onNegative();
    }

}
