package com.plexussquaredc.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * Asks the user for a reason and a message (with a mobile number) before an order is cancelled.
 */
public class FeedbackAlertDialog extends Dialog {

    public Spinner mReasonSpn;
    public EditText edtMessage;
    public EditText edtMobile;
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
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        mReasonSpn = new Spinner(activity);
        edtMessage = new EditText(activity);
        edtMobile = new EditText(activity);
        layout.addView(mReasonSpn);
        layout.addView(edtMessage);
        layout.addView(edtMobile);
        setContentView(layout);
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

    public String getMessage() {
        return appendMsg + edtMessage.getText();
    }
}
