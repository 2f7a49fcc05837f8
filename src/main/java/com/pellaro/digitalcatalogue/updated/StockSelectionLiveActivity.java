/*
 * Loads the user's godowns into a shared map, then lets the user scan stock for one order line. A
 * click remembers the line, gets camera permission if needed, and opens the scanner with the order
 * and product ids. The scan comes back as JSON. Each holding of the line's product adds one unit,
 * either to the line's stock entry for that holding or to a new entry, which is written back to
 * the line as JSON. mScanLine links the click to the result, and mAllGodwons supplies godown and
 * rack names only once the godown request has finished.
 */
package com.pellaro.digitalcatalogue.updated;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.network.model.AllGodowns;
import com.pellaro.digitalcatalogue.network.model.AllGodwonsRack;
import com.pellaro.digitalcatalogue.updated.model.MultiStockLive;
import com.pellaro.digitalcatalogue.updated.model.StockLiveResponse;
import com.pellaro.model.data.QuoteDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The stock selection of an order by live scanning (extras "quoteId" and "user_id"): a line's
 * scanner opens StockLiveScannerActivity, and each holding of the scanned stock is matched to the
 * line's stock lines, one more unit picked from it. Submit saves the selection.
 */
public class StockSelectionLiveActivity extends PickListActivity {

    /**
     * Used both as the camera permission request code and as the scanner's request code, so
     * grandPermission and onActivityResult both filter on it.
     */
    private static final int REQUEST_LIVE_STOCK = 4100;
    /** The godowns the user has access to, by godown id. */
    public static HashMap<Integer, AllGodowns> mAllGodwons = new HashMap<>();
    /**
     * Must still point at the same line when the scan result returns, because onActivityResult
     * reads it then.
     */
    private int mScanLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter.disableScanner(false);
        mApi.getAllGodowns(AppProperty.buyerUserID).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The map is cleared only after a body with "data" arrives, so a failed or
                // malformed answer leaves the previous godowns in place.
                if (response.body() != null && response.body().isJsonObject() && response.body().getAsJsonObject().has("data")) {
                    // The TypeToken gives Gson the element type of the list, which a plain List
                    // class would lose.
                    List<AllGodowns> godowns = new Gson().fromJson(response.body().getAsJsonObject().get("data"), new TypeToken<List<AllGodowns>>() {
                    }.getType());
                    mAllGodwons.clear();
                    // If two godowns share an id, the later one replaces the earlier one.
                    for (AllGodowns godown : godowns) mAllGodwons.put(godown.godownId, godown);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public void OnClickView(View view, int position) {
        // Stored before the permission check because, when permission is missing, the scan starts
        // later from grandPermission.
        mScanLine = position;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanStock();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_LIVE_STOCK);
        }
    }

    @Override
    protected void grandPermission(int code, boolean isSuccess) {
        // A denied permission does nothing, so the line is not scanned.
        if (code == REQUEST_LIVE_STOCK && isSuccess) scanStock();
    }

    private void scanStock() {
        Intent intent = new Intent(this, StockLiveScannerActivity.class);
        intent.putExtra("quoteId", quoteId);
        intent.putExtra(Constants.PRODUCT_ID, mQuoteDetails.get(mScanLine).productId);
        intent.putExtra(Constants.SET, false);
        startActivityForResult(intent, REQUEST_LIVE_STOCK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without the STOCK extra leaves every line unchanged.
        if (requestCode == REQUEST_LIVE_STOCK && resultCode == RESULT_OK && data != null && data.hasExtra(Constants.STOCK)) {
            keepTypedQuantities();
            QuoteDetail line = mQuoteDetails.get(mScanLine);
            StockLiveResponse scanned = new Gson().fromJson(data.getStringExtra(Constants.STOCK), StockLiveResponse.class);
            // A null or empty multiStockData starts from an empty stock list.
            List<StockPickList> stock = TextUtils.isEmpty(line.multiStockData) ? new ArrayList<>()
                    : new Gson().fromJson(line.multiStockData, new TypeToken<List<StockPickList>>() {
            }.getType());
            boolean matched = false;
            // Highlights are cleared so that only the holdings picked by this scan are shown
            // highlighted.
            for (StockPickList stockLine : stock) stockLine.isHighlighted = false;
            for (StockLiveResponse.ProductInfo productInfo : scanned.productInfoList) {
                // Only rows of the line's pdId count; for example, if a scan returns rows with
                // pdId 11 and 12 and the line's pdId is 12, only row 12 is used.
                if (productInfo.pdId != line.pdId) continue;
                for (MultiStockLive holding : productInfo.multiStock) {
                    pickOne(stock, holding, line.quantity);
                    // matched is set only inside the holdings loop, so a matching row with no
                    // holdings still counts as no match.
                    matched = true;
                }
            }
            if (!matched) {
                displayToastError("The scanned stock is not of " + line.productName);
                // Returns before writing back, so the line keeps its earlier stock data, including
                // its earlier highlights.
                return;
            }
            line.multiStockData = new Gson().toJson(stock);
            mAdapter.setData(mQuoteDetails);
        }
    }

    /** Picks one more unit from the holding: from its stock line, or from a new one for it. */
    private void pickOne(List<StockPickList> stock, MultiStockLive holding, int orderedQty) {
        // An entry is matched to the holding by stockId, so each holding has at most one entry
        // that adds up its picks.
        for (StockPickList stockLine : stock) {
            if (TextUtils.equals(stockLine.stockId, holding.stockId)) {
                // For example, qty 2 becomes 3, and grossQty follows to 3.
                stockLine.qty++;
                stockLine.grossQty = stockLine.qty;
                stockLine.isHighlighted = true;
                return;
            }
        }
        // A JSON round trip copies every holding field whose name matches a StockPickList field
        // into the new entry.
        StockPickList stockLine = new Gson().fromJson(new Gson().toJson(holding), StockPickList.class);
        AllGodowns godown = mAllGodwons.get(holding.godownId);
        // If the godowns have not loaded, or this id is absent, the godown and rack stay as they
        // were copied from the holding.
        if (godown != null) {
            stockLine.godown = godown.name;
            for (AllGodwonsRack rack : godown.racks) {
                // The rack number is compared as text, so rackno 3 matches "3" but not "03"; if
                // several racks match, the last one wins.
                if (String.valueOf(rack.rackno).equals(holding.rackNo)) stockLine.rack = rack.name;
            }
        }
        stockLine.grossStock = holding.stock;
        stockLine.orderedQty = orderedQty;
        stockLine.qty = 1;
        stockLine.grossQty = 1;
        stockLine.isHighlighted = true;
        stock.add(stockLine);
    }
}
