/*
 * Reuses PickListActivity's loading and row display with getPutawayLines as the source, but saves
 * put-away lines one at a time instead of sending the whole list at Submit. A scanner tap stores
 * the order line, asks for camera permission if needed, and starts StockScannerActivity. The
 * barcode it returns is resolved to a godown and rack, and PutawayDialog opens with a new
 * StockPickList for that line. The dialog's confirmation reaches onSubmit, which posts the line
 * and reloads all lines on success; Submit only closes the screen.
 */
package com.pellaro.digitalcatalogue.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.dialog.PutawayDialog;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts an order's goods away (extras "quoteId" and "user_id"): each line with its put-away
 * lines. A line's scanner reads a location barcode and adds a put-away line there in
 * PutawayDialog; a put-away line's quantity opens the dialog to update it.
 */
public class PutawayActivity extends PickListActivity implements PutawayDialog.dialogOnClickListener {

    /**
     * Both the camera permission request and the scanner activity use this code, and
     * grandPermission and onActivityResult each check it.
     */
    private static final int REQUEST_LOCATION = 4000;
    /**
     * The order line whose scanner was tapped; it is read only when the barcode lookup answers, so
     * it must still refer to that line then.
     */
    private int mScanLine;
    /**
     * Kept so onSubmit and its save callback can dismiss the open dialog.
     */
    private PutawayDialog mPutawayDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it replaces the pick-list title and re-enables the scanner
        // the parent disabled.
        mTitle.setText(R.string.put_away);
        mAdapter.disableScanner(false);
    }

    @Override
    protected Call<JsonElement> linesCall() {
        // super.onCreate's loadLines reaches this override, so even the first load uses the
        // put-away lines.
        return mApi.getPutawayLines(quoteId);
    }

    @Override
    protected void submit() {
        // Nothing is sent here, since each put-away line was saved when its dialog was confirmed.
        setResult(RESULT_OK, new Intent().putExtra("refresh", true));
        finish();
    }

    /** A line's scanner: scans the location to put its goods away in. */
    @Override
    public void OnClickView(View view, int position) {
        mScanLine = position;
        // Without the camera permission the scan starts only from grandPermission, once the user
        // grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_LOCATION);
        }
    }

    @Override
    protected void grandPermission(int code, boolean isSuccess) {
        // A denial or another request code does nothing.
        if (code == REQUEST_LOCATION && isSuccess) scanLocation();
    }

    private void scanLocation() {
        Intent intent = new Intent(this, StockScannerActivity.class);
        intent.putExtra("type", "PUT AWAY");
        startActivityForResult(intent, REQUEST_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without a barcode is ignored.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK && data != null && data.hasExtra(Constants.BARCODE)) {
            mApi.getGodownAndRackForBarcode(AppProperty.buyerUserID, data.getStringExtra(Constants.BARCODE))
                    .enqueue(new Callback<GodownRackBarcodeResponse>() {
                        @Override
                        public void onResponse(Call<GodownRackBarcodeResponse> call, Response<GodownRackBarcodeResponse> response) {
                            if (response.body() == null || !"success".equalsIgnoreCase(response.body().status)) {
                                Util.showToast("Invalid Godown & Rack");
                                return;
                            }
                            // Util.getGodownNRack turns the lookup response into the godown and
                            // rack used below.
                            GodwonRack rack = Util.getGodownNRack(response.body());
                            QuoteDetail line = mQuoteDetails.get(mScanLine);
                            // A new put-away line that carries the order line's pdId and ordered
                            // quantity, with the location ids written as strings.
                            StockPickList stockPickList = new StockPickList();
                            stockPickList.pdid = String.valueOf(line.pdId);
                            stockPickList.orderedQty = line.quantity;
                            stockPickList.godown = rack.godown;
                            stockPickList.godownId = String.valueOf(rack.godownId);
                            stockPickList.rack = rack.rack;
                            stockPickList.rackNo = String.valueOf(rack.rackId);
                            // false marks a new line, as opposed to an update from OnClickItem.
                            showPutawayDialog(false, stockPickList);
                        }

                        @Override
                        public void onFailure(Call<GodownRackBarcodeResponse> call, Throwable t) {
                            Util.showToast("Invalid Godown & Rack");
                        }
                    });
        }
    }

    /** A put-away line's quantity: updates the line. */
    @Override
    public void OnClickItem(StockPickList stockPickList, int position) {
        // Opens the dialog on the existing put-away line, so it is updated rather than added.
        showPutawayDialog(true, stockPickList);
    }

    private void showPutawayDialog(boolean isUpdate, StockPickList stockPickList) {
        mPutawayDialog = PutawayDialog.newInstance(isUpdate, stockPickList, this);
        mPutawayDialog.show(getSupportFragmentManager(), "putaway");
    }

    @Override
    public void onSubmit(StockPickList stockPickList) {
        // A null line from the dialog means closing without saving.
        if (stockPickList == null) {
            mPutawayDialog.dismiss();
            return;
        }
        // Zero or negative quantities are refused and the dialog stays open for correction.
        if (stockPickList.qty <= 0) {
            webServices.displayMessage(null, "Invalid Quantity", 0);
            return;
        }
        // The dialog is dismissed only on success, so after an error the user can retry; the
        // reload then shows the saved line.
        mApi.savePutawayLine(quoteId, new Gson().toJson(stockPickList)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null && "success".equalsIgnoreCase(response.body().getStatus())) {
                    mPutawayDialog.dismiss();
                    displayToastSuccess(response.body().getMessage());
                    loadLines();
                } else {
                    displayToastError(response.body() != null ? response.body().getMessage() : MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                displayToastError(MessageList.error_fetching_data);
            }
        });
    }
}
