/*
 * Scans a barcode with the camera and returns it to the caller, or, through a submit button, hands
 * back the stock pick list as it was parsed. The list arrives as JSON in the picklist extra, is
 * parsed into a static field, and is serialised back into the result on submit. The camera runs
 * between onResume and onPause, with this activity registered as the scan handler. Each scan waits
 * two seconds and resumes the preview. A non-empty code is then returned under Constants.BARCODE
 * and the activity finishes; otherwise an invalid-barcode toast appears and scanning continues.
 */
package com.pellaro.digitalcatalogue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.model.data.QuoteDetail;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class StockScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Static, so it is shared by all instances and replaced each time onCreate parses a new extra.
     */
    private static List<StockPickList> mStockPickList;
    private DisplayImageOptions options;
    private QuoteDetail quoteDetail;
    private APIInterface mApi;
    private ZXingScannerView mScannerView;
    private Dialog dialogSelection = null;
    private String result = "";
    private String type;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_barcode_scanner);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        Button submit = findViewById(R.id.submit_button);
        // Host plus merchant path, ending in a slash so Retrofit can resolve relative endpoints
        // against it.
        String endPoint = ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/";
        mApi = APIClient.getClient(endPoint).create(APIInterface.class);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        contentFrame.addView(mScannerView);                // Add the scanner view to the content frame
        setThemeBackground(submit);
        type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "";
        // Gson returns null for a missing or null picklist extra, which is why submit checks for
        // null.
        mStockPickList = new Gson().fromJson(getIntent().getStringExtra("picklist"), new TypeToken<List<StockPickList>>() {
        }.getType());
        submit.setOnClickListener(view -> {
            Intent intent = new Intent();
            // A line without stock lines has none to hand back
            if (mStockPickList != null) intent.putExtra("picklist", new Gson().toJson(mStockPickList));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // A null result or null text leaves result unchanged; on a first scan it stays empty,
        // which leads to the invalid-barcode toast.
        if (rawResult != null) {
            if (rawResult.getText() != null) {
                result = rawResult.getText().trim();
            }
        }
        // Resume scanning after a short delay, then return the barcode if one was read
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The preview restarts in both branches, so scanning continues after an invalid
                // read.
                mScannerView.resumeCameraPreview(StockScannerActivity.this);
                if (!result.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra(Constants.BARCODE, result);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(StockScannerActivity.this, "Invalid barcode", Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);
    }

    @Override
    protected void grandPermission(int requesetCOde, boolean isGranted) {

    }
}
