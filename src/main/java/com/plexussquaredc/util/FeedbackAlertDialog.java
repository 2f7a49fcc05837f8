/*
 * A dialog built from dialog_cancel_feedback with a reason spinner, a message field and a mobile
 * field. The constructor wires the message field and both buttons to listeners that are looked up
 * when the event happens, so they can be set after construction. Neither button closes the dialog
 * here; that is left to the listener it calls. getMessage builds the final text from appendMsg and
 * either the typed fields or the chosen reason.
 */
package com.plexussquaredc.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

import com.pellaro.digitalcatalogue.R;

/**
 * Asks the user for a reason and a message (with a mobile number) before an order is cancelled.
 * The first reason is the user's own message; the OK and Cancel buttons hand the dialog to their
 * listeners.
 */
public class FeedbackAlertDialog extends Dialog {

    public Spinner mReasonSpn;
    public EditText edtMessage;
    public EditText edtMobile;
    /**
     * Put in front of every message getMessage returns; empty by default.
     */
    public String appendMsg = "";
    private OnSendEventClickListener mOkListener;
    private OnSendEventClickListener mCancelListener;
    private OnMessageTextChangeListener mTextChangeListener;

    public interface OnSendEventClickListener {
        void onClick(FeedbackAlertDialog dialog);
    }

    public interface OnMessageTextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public FeedbackAlertDialog(Activity activity, int type) {
        super(activity);
        setTitle(R.string.cancel_feedback);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.dialog_cancel_feedback);
        mReasonSpn = findViewById(R.id.reason_spn);
        edtMessage = findViewById(R.id.feedback_message_edt);
        edtMobile = findViewById(R.id.feedback_mobile_edt);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes to the message field are passed on; typing in the mobile field
                // reports nothing.
                if (mTextChangeListener != null) mTextChangeListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.feedback_ok_btn).setOnClickListener(v -> {
            if (mOkListener != null) mOkListener.onClick(this);
        });
        findViewById(R.id.feedback_cancel_btn).setOnClickListener(v -> {
            if (mCancelListener != null) mCancelListener.onClick(this);
        });
    }

    public void setOnOkClickListener(OnSendEventClickListener listener) {
        mOkListener = listener;
    }

    public void setOnCancelClickListener(OnSendEventClickListener listener) {
        mCancelListener = listener;
    }

    public void setOnTextChangeListener(OnMessageTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /** The prefix, then the user's own message and mobile, or the reason chosen. */
    public String getMessage() {
        // With appendMsg "Order 7: ", message "Late" and mobile "12345" at position 0, this gives
        // "Order 7: Late\nMobile : 12345". At any other position it gives "Order 7: " plus the
        // chosen item's text.
        if (mReasonSpn.getSelectedItemPosition() == 0) {
            return appendMsg + edtMessage.getText() + "\nMobile : " + edtMobile.getText();
        }
        return appendMsg + mReasonSpn.getSelectedItem();
    }
}
