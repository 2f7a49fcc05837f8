/*
 * Lets the user choose a new voucher type and order status for a quote, checks with the server
 * that the order has not changed since the dialog was opened, and then reports the choice.
 * newInstance keeps the quote id, the listener and the previous voucher type and status in static
 * fields. onCreateDialog splits the configured update options into status and voucher entries and
 * fills two spinners, whose listeners track the current choice. The update button calls
 * checkOrderStatus, which fetches the quote's summary and calls onSuccess only if the server's
 * type and status still equal the previous ones; otherwise it opens OrderErrorDialog. Apart from
 * the missing-listener case, the dialog never dismisses itself, so closing is left to the
 * listener.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusListDialog extends DialogFragment {

    private EditText remarks_edt;
    /**
     * Both start empty and are set by the spinner listeners, then set again from the spinners in
     * checkOrderStatus just before they are reported.
     */
    private String mSelectedStatus = "";
    private String mSelectedVoucher = "";
    private Spinner order_status_spn, voucher_type_spn;
    /**
     * Read by checkOrderStatus as the id for the summary request.
     */
    private static int mQuoteId;
    private LinearLayout mStatusLyt;
    private String mRemarks;
    private final WebServices wsObj = new WebServices ();
    OrderErrorDialog orderErrorDialog;
    private static dialogOnClickListener myListener;
    /**
     * Compared, case aside, with the server's current values to find out whether the order changed
     * while the dialog was open.
     */
    private static String previousVoucherType, previousOrderStatus;

    /**
     * The Bundle stays empty; all inputs go into static fields, so a later call replaces them for
     * every instance.
     */
    public static OrderStatusListDialog newInstance(int quote_id, String voucher_type, String orderStatus, dialogOnClickListener listener) {
        OrderStatusListDialog mDialog = new OrderStatusListDialog ();
        Bundle args = new Bundle ();
        myListener = listener;
        mQuoteId = quote_id;
        previousVoucherType=voucher_type;
        previousOrderStatus=orderStatus;
        mDialog.setArguments (args);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog ();
        if (dialog != null && getDialog ().getWindow () != null) {
            Window window = getDialog ().getWindow ();
            Objects.requireNonNull (window).setBackgroundDrawableResource (R.drawable.curved_background_dialog);
        }
        return super.onCreateView (inflater, container, savedInstanceState);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialogSelection;
        // Recreated after process death, the listener is gone: the dialog closes itself.
        if (myListener == null) dismiss ();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogSelection = new Dialog (getActivity (), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog (getActivity ());
        }
        dialogSelection.getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogSelection.setContentView (R.layout.dialog_update_order_status);
        dialogSelection.setTitle ("Update Status");
        // Back press does not close it; only the listener's callbacks can.
        dialogSelection.setCancelable (false);
        Button update_btn = dialogSelection.findViewById (R.id.update_btn);
        Button cancel_btn = dialogSelection.findViewById (R.id.cancel_btn);
        mStatusLyt = dialogSelection.findViewById (R.id.order_status_lyt);
        LinearLayout mVoucherLyt = dialogSelection.findViewById (R.id.vouchertype_lyt);
        LinearLayout mRemarksLyt = dialogSelection.findViewById (R.id.order_remarks_lyt);
        // The remarks row is hidden, but its field's text is still read into mRemarks when an
        // update is checked.
        mRemarksLyt.setVisibility (View.GONE);
       remarks_edt = dialogSelection.findViewById (R.id.remarks_edt);
        order_status_spn = dialogSelection.findViewById (R.id.order_status_spn);
         voucher_type_spn = dialogSelection.findViewById (R.id.voucher_type_spn);
        ViewGroup parent = dialogSelection.findViewById (R.id.parent);
        wsObj.setFont (parent);
        ArrayList <String> orderStatusList = new ArrayList<> ();
        ArrayList <String> voucherTypeList = new ArrayList<> ();
        int orderStatusIndex = 0;
        int voucherTypeIndex = 0;

        // When the property is empty, neither spinner gets an adapter or a listener.
        if (!AppProperty.updateOrderStatus.isEmpty ()) {
            // For example, with "A,B,C", where A and B are in filterOrderLogin and C is in
            // voucherLIst, statuses become [A, B] and vouchers [C]. An entry found in neither list
            // is dropped, and entries are not trimmed before matching.
            if (AppProperty.updateOrderStatus.contains (",")) {
                String[] convertedStringArray = AppProperty.updateOrderStatus.split (",");
                for (int i = 0; i < convertedStringArray.length; i++) {
                    String entry = convertedStringArray[i];
                    if (ClientConfig.filterOrderLogin.contains (entry)) {
                        orderStatusList.add (entry);
                        // mSelectedStatus and mSelectedVoucher are still "" at this point, so the
                        // index only moves when an entry is empty. In practice the first item is
                        // preselected.
                        if (mSelectedStatus.equalsIgnoreCase (entry)) {
                            orderStatusIndex = orderStatusList.indexOf (entry);
                        }
                    } else if (AppProperty.voucherLIst.contains (entry)) {
                        voucherTypeList.add (entry);
                        if (mSelectedVoucher.equalsIgnoreCase (entry)) {
                            voucherTypeIndex = voucherTypeList.indexOf (entry);
                        }
                    }
                }
            } else {
                // A single value goes to the statuses if filterOrderLogin has it and otherwise to
                // the vouchers, without checking voucherLIst.
                if (ClientConfig.filterOrderLogin.contains (AppProperty.updateOrderStatus)) {
                    orderStatusList.add (AppProperty.updateOrderStatus);
                } else {
                    voucherTypeList.add (AppProperty.updateOrderStatus);
                }
            }
            // Sales order is appended and the list reversed, so it ends up first and is the
            // default pick at index 0. For example, [C, D] becomes [C, D, Sales order] and then
            // [Sales order, D, C]. Because of this the voucher list is never empty in this branch.
            if (!voucherTypeList.contains (getString (R.string.sales_order))) {
                voucherTypeList.add (getString (R.string.sales_order));
                Collections.reverse (voucherTypeList);
            }
            // The status row is shown only when at least one status matched.
            if (orderStatusList.size () > 0) {
                ArrayAdapter <String> orderStatusAdapter = new ArrayAdapter <String> (getActivity (), R.layout.item_status_spinner, R.id.tv, orderStatusList);
                order_status_spn.setAdapter (orderStatusAdapter);
                order_status_spn.setSelection (orderStatusIndex);
                mStatusLyt.setVisibility (View.VISIBLE);
            }
            if (voucherTypeList.size () > 0) {
                ArrayAdapter <String> voucherTypeAdapter = new ArrayAdapter <> (getActivity (), R.layout.item_status_spinner, R.id.tv, voucherTypeList);
                voucher_type_spn.setAdapter (voucherTypeAdapter);
                voucher_type_spn.setSelection (voucherTypeIndex);
                mVoucherLyt.setVisibility (View.VISIBLE);
            }

            // Records the chosen status; the voucher listener may overwrite it.
            order_status_spn.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {
                @Override
                public void onItemSelected(AdapterView <?> adapterView, View view, int i, long l) {
                    mSelectedStatus = adapterView.getItemAtPosition (i).toString ();

                }

                @Override
                public void onNothingSelected(AdapterView <?> adapterView) {

                }
            });

            voucher_type_spn.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {
                @Override
                public void onItemSelected(AdapterView <?> adapterView, View view, int i, long l) {
                    // Sales order shows the status row and takes the status from that spinner. Any
                    // other voucher hides the row and reports the voucher name as both status and
                    // voucher.
                    if (adapterView.getItemAtPosition (i).toString ().equalsIgnoreCase (getString (R.string.sales_order))) {
                        mStatusLyt.setVisibility (View.VISIBLE);
                        mSelectedVoucher = adapterView.getItemAtPosition (i).toString ();
                        mSelectedStatus = order_status_spn.getSelectedItem ().toString ();
                    } else {
                        mStatusLyt.setVisibility (View.GONE);
                        mSelectedVoucher = adapterView.getItemAtPosition (i).toString ();
                        mSelectedStatus = adapterView.getItemAtPosition (i).toString ();
                       }
                }

                @Override
                public void onNothingSelected(AdapterView <?> adapterView) {

                }
            });
            }

        // Nothing is reported until the server check in checkOrderStatus passes.
        update_btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
              checkOrderStatus();
            }
        });

        cancel_btn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; this dialog stays open unless the listener closes
                // it.
                myListener.onCancel ();
            }
        });

        return dialogSelection;
    }

    public interface dialogOnClickListener {
        void onSuccess(String status, String voucherType);

        void onCancel();
    }

    //Services call
    public void checkOrderStatus() {
        Util.showProgressDialog (getActivity ());
        APIInterface apiInterface = APIClient.getClient (String.format ("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create (APIInterface.class);
        // The request runs asynchronously, and Retrofit on Android delivers the callbacks on the
        // main thread, so views can be touched in them.
        apiInterface.getOrderStatus (mQuoteId).enqueue (new Callback <OrderSummaryResponse> () {
            @Override
            public void onResponse(@NonNull Call <OrderSummaryResponse> call, @NonNull Response <OrderSummaryResponse> response) {
                Util.removeProgressDialog ();
                // A null body, as Retrofit gives for a non-success response, only shows a toast
                // and keeps the dialog open.
                if (response.body () != null) {
                    // If the dialog opened with type Sales order and status Pending and the server
                    // now reports Approved, the check fails and the error dialog appears. A null
                    // data field takes the same path.
                    if (response.body ().data!=null&&
                            response.body ().data.voucherType.equalsIgnoreCase (previousVoucherType) && response.body ().data.voucherStatus.equalsIgnoreCase (previousOrderStatus)) {
                        // The choice is read again from the spinners at this moment, following the
                        // same sales-order rule as the voucher listener.
                        mRemarks = remarks_edt.getText ().toString ().trim ();
                        if (voucher_type_spn.getSelectedItem ().toString ().equalsIgnoreCase (getString (R.string.sales_order))) {
                            mStatusLyt.setVisibility (View.VISIBLE);
                            mSelectedVoucher = voucher_type_spn.getSelectedItem ().toString ();
                            mSelectedStatus = order_status_spn.getSelectedItem ().toString ();
                        } else {
                            mStatusLyt.setVisibility (View.GONE);
                            mSelectedVoucher = voucher_type_spn.getSelectedItem ().toString ();
                            mSelectedStatus = voucher_type_spn.getSelectedItem ().toString ();
                        }
                        myListener.onSuccess (mSelectedStatus, mSelectedVoucher);
                    } else {
                        showOrderErrorDialog();
                    }
                } else {
                    Util.showToast (MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(@NonNull Call <OrderSummaryResponse> call, @NonNull Throwable t) {
                // A network failure shows a toast and leaves the dialog open for another try.
                Util.removeProgressDialog ();
                Util.showToast (MessageList.error_fetching_data);
            }
        });
    }

    //show Order Error Dialog
    public void showOrderErrorDialog() {
        orderErrorDialog = OrderErrorDialog.newInstance (new OrderErrorDialog.DialogDissmissListener () {
            @Override
            public void onPositive() {
                myListener.onSuccess ("", "");
                orderErrorDialog.dismiss ();
            }

            @Override
            public void onNegative() {
                orderErrorDialog.dismiss ();
            }
        });
        // Shown through the activity's fragment manager under the tag "dialog", on top of this
        // dialog.
        orderErrorDialog.show (getActivity ().getSupportFragmentManager (), "dialog");

    }
}
