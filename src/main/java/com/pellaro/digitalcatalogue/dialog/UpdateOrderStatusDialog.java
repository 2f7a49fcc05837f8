/*
 * A dialog that changes one order's status, voucher type, sub-status and remarks, then reports the
 * outcome to a caller-supplied listener. newInstance keeps the quote and listener in static
 * fields, and onCreateDialog builds the status, voucher and sub-status spinners from the app-wide
 * status list. The update button resolves the values to send and runs a chain of calls:
 * checkOrderStatus confirms the server still holds the same voucher type and status,
 * loginValidation refreshes the session headers, and updateOrder sends the change. After a
 * successful update by a delivery boy, stopTracking may cancel the location worker; a server
 * mismatch opens OrderErrorDialog instead.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.deliveryboytracking.util.LocationUtil;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateOrderStatusDialog extends DialogFragment {

    /**
     * The listener, quote id and quote are static, not stored in the arguments Bundle, so each
     * newInstance call replaces them for every instance, including one already showing.
     */
    private static dialogOnClickListener myListener;
    private static int mQuoteId;
    private static QuoteRequest mQuoteRequest;
    private final WebServices wsObj = new WebServices();
    private Spinner order_status_spn, voucher_type_spn, sub_order_status_spn;
    /**
     * These start empty and are read only when the request is sent; mSubStatus stays empty unless
     * the sub-status spinner reports a real choice.
     */
    private String mSelectedStatus = "", mSubStatus = "", mSelectedVoucher = "";
    private LinearLayout mStatusLyt, mVoucherLyt;
    /**
     * Captured on the update click and read later inside the loginValidation callback, after two
     * network round trips.
     */
    private String mRemarks;
    /**
     * Created lazily by isWorkerRunning on first use.
     */
    private WorkManager workManager;
    /**
     * Held in a field so the error dialog's own listener callbacks can dismiss it.
     */
    OrderErrorDialog orderErrorDialog;

    /**
     * The Bundle passed to setArguments stays empty; everything the dialog needs goes into the
     * static fields first.
     */
    public static UpdateOrderStatusDialog newInstance(QuoteRequest quoteRequest, dialogOnClickListener listener) {
        UpdateOrderStatusDialog f = new UpdateOrderStatusDialog();
        Bundle args = new Bundle();
        myListener = listener;
        mQuoteId = quoteRequest.getQuoteId();
        mQuoteRequest = quoteRequest;
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the window the curved background when a dialog window exists; the view comes
        // unchanged from the superclass.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        // The window is sized to match its parent before the content view is set.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_update_order_status);
        dialog.setTitle("Update Status");
        // With cancel disabled, the dialog can only be left through its two buttons or the
        // callbacks they start.
        dialog.setCancelable(false);
        Button btn_update = dialog.findViewById(R.id.update_btn);
        Button btn_cancel = dialog.findViewById(R.id.cancel_btn);
        mStatusLyt = dialog.findViewById(R.id.order_status_lyt);
        mVoucherLyt = dialog.findViewById(R.id.vouchertype_lyt);
        LinearLayout remarksLyt = dialog.findViewById(R.id.order_remarks_lyt);
        LinearLayout orderSubStatusLyt = dialog.findViewById(R.id.sub_order_status_lyt);
        EditText remarks_edt = dialog.findViewById(R.id.remarks_edt);
        order_status_spn = dialog.findViewById(R.id.order_status_spn);
        voucher_type_spn = dialog.findViewById(R.id.voucher_type_spn);
        sub_order_status_spn = dialog.findViewById(R.id.sub_order_status_spn);
        ViewGroup parent = dialog.findViewById(R.id.parent);
        wsObj.setFont(parent);
        // Recreated after process death, the statics are gone: the dialog closes itself.
        if (mQuoteRequest == null) {
            dismiss();
            return dialog;
        }

        ArrayList<String> orderLoginStatusList = new ArrayList<>();
        ArrayList<String> voucherStatusList = new ArrayList<>();
        // With an empty status list, no spinner gets an adapter or listener; the update button
        // then falls back to the order's own voucher type and status.
        if (!AppProperty.updateOrderStatus.isEmpty()) {
            int selectedIndex = 0, selectedVoucherIndex = 0;
            // A single entry goes to the status list when filterOrderLogin contains it and
            // otherwise to the voucher list, with no check against voucherLIst; index 0 is then
            // the only choice.
            if (!AppProperty.updateOrderStatus.contains(",")) {
                if (ClientConfig.filterOrderLogin.contains(AppProperty.updateOrderStatus)) {
                    orderLoginStatusList.add(AppProperty.updateOrderStatus);
                } else {
                    voucherStatusList.add(AppProperty.updateOrderStatus);
                }
            } else {
                // With several entries, each goes to the status list if filterOrderLogin contains
                // it, else to the voucher list only if voucherLIst contains it, else nowhere. For
                // example, entries A,B,C where A and B are in filterOrderLogin, the order status
                // is "b" and C is in voucherLIst: the status list is [A, B], selectedIndex becomes
                // 1, and the voucher list is [C].
                String[] statusEntries = AppProperty.updateOrderStatus.split(",");
                for (int i = 0; i < statusEntries.length; i++) {
                    if (ClientConfig.filterOrderLogin.contains(statusEntries[i])) {
                        orderLoginStatusList.add(statusEntries[i]);
                        // The comparison ignores case, but indexOf matches exactly and returns the
                        // first equal entry, so a repeated entry selects its first copy.
                        if (mQuoteRequest.getStatus().equalsIgnoreCase(statusEntries[i])) {
                            selectedIndex = orderLoginStatusList.indexOf(statusEntries[i]);
                        }
                    } else if (AppProperty.voucherLIst.contains(statusEntries[i])) {
                        voucherStatusList.add(statusEntries[i]);
                        if (mQuoteRequest.getVoucherType().equalsIgnoreCase(statusEntries[i])) {
                            selectedVoucherIndex = voucherStatusList.indexOf(statusEntries[i]);
                        }
                    }
                }
            }
            // Each section is made visible only when its list has at least one entry.
            if (orderLoginStatusList.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_status_spinner, R.id.tv, orderLoginStatusList);
                order_status_spn.setAdapter(adapter);
                order_status_spn.setSelection(selectedIndex);
                mStatusLyt.setVisibility(View.VISIBLE);
            }

            if (voucherStatusList.size() > 0) {
                ArrayAdapter<String> adapterVouchertype = new ArrayAdapter<>(getActivity(), R.layout.item_status_spinner, R.id.tv, voucherStatusList);
                voucher_type_spn.setAdapter(adapterVouchertype);
                voucher_type_spn.setSelection(selectedVoucherIndex);
                mVoucherLyt.setVisibility(View.VISIBLE);
            }
            // For a restricted status, or any status containing the invoice text, both sections
            // are hidden whatever was filled above; the update button then resends the current
            // status.
            if (Arrays.asList(Constants.update_restricted_status).contains(mQuoteRequest.getStatus()) || mQuoteRequest.getStatus().contains(getString(R.string.status_invoice))) {
                mVoucherLyt.setVisibility(View.GONE);
                mStatusLyt.setVisibility(View.GONE);
            }
            // The sub-status section needs more than one entry in user_substatus_list and the
            // feature flag to be on.
            if (AppProperty.user_substatus_list.size() > 1 && UILApplication.getAppFeatures().isShow_sub_order_status()) {
                orderSubStatusLyt.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapterSubStatus = new ArrayAdapter<>(getActivity(), R.layout.item_status_spinner, R.id.tv, AppProperty.user_substatus_list);
                sub_order_status_spn.setAdapter(adapterSubStatus);
                if (!TextUtils.isEmpty(mQuoteRequest.getSubstatus())) {
                    try {
                        // If the stored sub-status is not in the list, indexOf gives -1; the catch
                        // falls back to the first item only if the selection call throws.
                        int subStatusIndex = AppProperty.user_substatus_list.indexOf(mQuoteRequest.getSubstatus());
                        sub_order_status_spn.setSelection(subStatusIndex);
                    } catch (Exception e) {
                        sub_order_status_spn.setSelection(0);
                    }
                }
            }

            // This listener is attached even when the sub-status section stays hidden; with no
            // adapter it never fires, so mSubStatus stays empty.
            sub_order_status_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    mSubStatus = adapterView.getItemAtPosition(position).toString();
                    // The placeholder entry counts as no sub-status and is sent as an empty
                    // string.
                    if (mSubStatus.equalsIgnoreCase(getString(R.string.please_select))) {
                        mSubStatus = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // The update button recomputes the status from the spinners, so this value matters
            // only until the next click.
            order_status_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    mSelectedStatus = adapterView.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            voucher_type_spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Choosing sales order reveals the status spinner and takes the status from
                    // it (the order's own status when no status is offered); any other voucher
                    // type hides it and is itself sent as the status.
                    if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase(getString(R.string.sales_order))) {
                        mStatusLyt.setVisibility(View.VISIBLE);
                        mSelectedVoucher = adapterView.getItemAtPosition(position).toString();
                        mSelectedStatus = Objects.toString(order_status_spn.getSelectedItem(), mQuoteRequest.getStatus());
                    } else {
                        mStatusLyt.setVisibility(View.GONE);
                        mSelectedVoucher = adapterView.getItemAtPosition(position).toString();
                        mSelectedStatus = adapterView.getItemAtPosition(position).toString();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }

        // The voucher spinner decides the values sent. Showing sales order, the voucher is sales
        // order and the status comes from the status spinner. Showing any other type Y, both
        // voucher and status become Y.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRemarks = remarks_edt.getText().toString().trim();
                // For restricted or invoice statuses, the current status is sent in both the
                // status and the voucher parameter.
                if (Arrays.asList(Constants.update_restricted_status).contains(mQuoteRequest.getStatus()) || mQuoteRequest.getStatus().contains(getString(R.string.status_invoice))) {
                    mVoucherLyt.setVisibility(View.GONE);
                    mStatusLyt.setVisibility(View.GONE);
                    mSelectedStatus = mQuoteRequest.getStatus();
                    mSelectedVoucher = mQuoteRequest.getStatus();
                } else {
                    // A spinner with nothing offered (no adapter, so no selected item) keeps the
                    // order's own voucher type or status.
                    if (Objects.toString(voucher_type_spn.getSelectedItem(), mQuoteRequest.getVoucherType()).equalsIgnoreCase(getString(R.string.sales_order))) {
                        mStatusLyt.setVisibility(View.VISIBLE);
                        mSelectedVoucher = Objects.toString(voucher_type_spn.getSelectedItem(), mQuoteRequest.getVoucherType());
                        mSelectedStatus = Objects.toString(order_status_spn.getSelectedItem(), mQuoteRequest.getStatus());
                    } else {
                        mStatusLyt.setVisibility(View.GONE);
                        mSelectedVoucher = Objects.toString(voucher_type_spn.getSelectedItem(), mQuoteRequest.getVoucherType());
                        mSelectedStatus = Objects.toString(voucher_type_spn.getSelectedItem(), mQuoteRequest.getVoucherType());
                    }
                }
                // When offline, the listener gets the no-internet message and the dialog stays
                // open.
                if (wsObj.isInternetOn()) {
                    checkOrderStatus(mQuoteRequest.getQuoteId());
                } else if (myListener != null) {
                    myListener.onCancel(MessageList.msgNoInternetConn);
                }
            }
        });

        // Cancel only notifies the listener with an empty message; the dialog does not dismiss
        // itself here.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myListener != null) {
                    myListener.onCancel("");
                }
            }
        });
        return dialog;
    }

    /**
     * Logs in again with the stored login id and password so the response headers can be saved as
     * the admin-panel session that updateOrder sends. Any response object, including an HTTP error
     * status, goes on to the update; only a transport failure stops the chain.
     */
    public void loginValidation() {
        Util.showProgressDialog(getActivity());
        APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .loginValidation(true, PreferenceManager.getUserPreference(getActivity(), "loginid", ""),
                        PreferenceManager.getUserPreference(getActivity(), "password", "")).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Util.removeProgressDialog();
                if (response != null) {
                    // The session must be saved before updateOrder runs, because updateOrder reads
                    // it back through getSessionAdminPanel.
                    Util.setSessionAdminPanel(response.headers());
                    updateOrder(mSelectedStatus, mSelectedVoucher, mQuoteId, mRemarks);
                } else {
                    if (myListener != null) {
                        myListener.onCancel("Order update failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                // On failure the user gets a toast and the listener gets the same message, before
                // the progress dialog is removed.
                Util.showToast("Order update failed");
                if (myListener != null) {
                    myListener.onCancel("Order update failed");
                }
                Util.removeProgressDialog();
            }
        });
    }

    /**
     * Uses the stored sub-status whatever status is passed. Success needs a non-null body; an HTTP
     * error tells the listener that the update failed.
     */
    public void updateOrder(String status, String voucherType, int quoteId, String remarks) {
        Util.showProgressDialog(getActivity());
        // Sends the session, the resolved status and voucher type, quote id, remarks and the
        // current mSubStatus in one request.
        APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .UpdateQuotationStatus(Util.getSessionAdminPanel(), status, voucherType, quoteId, true, true, true, remarks, mSubStatus).enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                Util.removeProgressDialog();
                if (response.body() != null) {
                    if (myListener != null) {
                        myListener.onSuccess(response.body());
                    }
                    // Tracking is checked only after the listener has been told of success, using
                    // the status that was actually sent.
                    stopTracking(status);
                    Util.showToast("Order updated successfully");
                } else if (myListener != null) {
                    myListener.onCancel("Order update failed");
                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {
                if (myListener != null) {
                    myListener.onCancel("Order update failed");
                }
                Util.removeProgressDialog();
            }
        });
    }

    /**
     * Fetches the order's current state from the server and proceeds only when both its voucher
     * type and voucher status equal the local copy, ignoring case. Missing data or a difference
     * opens the error dialog. A null body or a failed call shows a toast and never calls the
     * listener.
     */
    public void checkOrderStatus(int orderId) {
        Util.showProgressDialog(getActivity());
        // This uses getClient, unlike the session-based getClientServlet used by the login and
        // update calls.
        APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class)
                .getOrderStatus(orderId)
                .enqueue(new Callback<OrderSummaryResponse>() {
                    @Override
                    public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                        Util.removeProgressDialog();
                        if (response.body() != null) {
                            if (response.body().data != null && (response.body().data.voucherType.equalsIgnoreCase(mQuoteRequest.getVoucherType())
                                    && response.body().data.voucherStatus.equalsIgnoreCase(mQuoteRequest.getStatus()))) {
                                loginValidation();
                            } else {
                                showOrderErrorDialog();
                            }
                        } else {
                            Util.showToast(MessageList.error_fetching_data);
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                        Util.removeProgressDialog();
                        Util.showToast(MessageList.error_fetching_data);
                    }
                });
    }

    /**
     * Shows the mismatch warning on top of this dialog. Positive reports success to the listener
     * with empty data, so the caller can react without a real update; negative closes only the
     * warning and leaves this dialog open.
     */
    public void showOrderErrorDialog() {
        orderErrorDialog = OrderErrorDialog.newInstance(new OrderErrorDialog.DialogDissmissListener() {

            @Override
            public void onPositive() {
                if (myListener != null) {
                    myListener.onSuccess("");
                }
                orderErrorDialog.dismiss();
            }

            @Override
            public void onNegative() {
                orderErrorDialog.dismiss();
            }
        });
        orderErrorDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    // Stops location tracking once the tracked order is marked delivered by a delivery boy.
    private void stopTracking(String status) {
        // Applies only to a delivery boy setting the delivered status. The order number with its
        // special characters removed must equal the stored tracking order number.
        if (Util.isDeliveryBoy() && status.equalsIgnoreCase(getString(R.string.delivered))) {
            if (Util.removeAllSpecialCharactersFromOrderNO(mQuoteRequest.getOrderNo()).
                    equalsIgnoreCase(PreferenceManager.getPreference(getActivity(), "tracking_order_no"))) {
                // The stored tracking number is cleared only when a tagged worker is actually
                // running; otherwise it is left as it was.
                if (isWorkerRunning()) {
                    WorkManager.getInstance(getActivity()).cancelAllWorkByTag(LocationUtil.DELIVERY_BOY_WORKER_TAG);
                    PreferenceManager.setPreference(getActivity(), "tracking_order_no", "");
                }
            }
        }
    }

    /**
     * Blocks on the WorkManager future until the work list is available. It returns true as soon
     * as any work with the delivery boy tag is RUNNING; enqueued or finished work counts as not
     * running, and an interrupt or execution error gives false.
     */
    private boolean isWorkerRunning() {
        if (workManager == null) {
            workManager = WorkManager.getInstance(getActivity());
        }
        ListenableFuture<List<WorkInfo>> statuses = workManager.getWorkInfosByTag(LocationUtil.DELIVERY_BOY_WORKER_TAG);
        try {
            boolean running = false;
            List<WorkInfo> workInfoList = statuses.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                running = state == WorkInfo.State.RUNNING;
                if (running) return true;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            return false;
        }
        return false;
    }

    /**
     * onSuccess receives the update response body, or an empty string from the error dialog's
     * positive button. onCancel receives a failure or no-internet message, or an empty string from
     * the cancel button.
     */
    public interface dialogOnClickListener {
        void onSuccess(String data);

        void onCancel(String message);
    }
}
