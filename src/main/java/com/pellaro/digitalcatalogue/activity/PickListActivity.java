/*
 * Loads an order's pick lines from the server, shows them through UpdateVoucherAdapter, and posts
 * the whole list back as JSON at Submit. The adapter reports taps through RecyclerListener, and
 * the activity forwards each one to its own overridable methods. A subclass can therefore change
 * the source, the save and the tap handling by overriding linesCall, onLinesLoaded, submit and the
 * three handlers. mTouchedStock and mTouchedLine hold the stock line being edited until
 * keepTypedQuantities folds it into mQuoteDetails, which happens on the next stock tap and at
 * Submit. Each successful load replaces mQuoteDetails and drops any pending edit.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.UpdateVoucherAdapter;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pick list of an order (extras "quoteId" and "user_id"): each line with the godown/rack
 * stock the server matched to it; the quantities typed into the stock lines are the selection,
 * saved at Submit.
 */
public class PickListActivity extends BaseActivity {

    /** Told the taps on a pick list's rows: the custom price, a stock line's quantity, the scanner. */
    public interface RecyclerListener {
        void OnClickListItem(int adapterPosition, int bindPosition);

        /**
         * stockPickList is the adapter's object for the tapped stock line; this activity uses
         * position as the index of its order line in mQuoteDetails.
         */
        void OnClickItem(StockPickList stockPickList, int position);

        void OnClickView(View view, int position);
    }

    /**
     * Defaults to 0 when the "quoteId" extra is absent; every load and save call is made for this
     * id.
     */
    protected int quoteId;
    protected int userId;
    protected APIInterface mApi;
    /**
     * Replaced, not changed in place, by each successful load; the QuoteDetail objects in it are
     * the ones handed to the adapter and serialised at Submit.
     */
    protected ArrayList<QuoteDetail> mQuoteDetails = new ArrayList<>();
    protected UpdateVoucherAdapter mAdapter;
    protected TextView mTitle;
    /** The stock line last tapped, and its order line; what is typed into it changes this object. */
    private StockPickList mTouchedStock;
    /**
     * An index into mQuoteDetails, meaningful only while mTouchedStock is non-null.
     */
    private int mTouchedLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_list);
        quoteId = getIntent().getIntExtra("quoteId", 0);
        userId = getIntent().getIntExtra("user_id", 0);
        // Retrofit needs a base URL that ends in "/", hence the appended slash after the merchant
        // path.
        mApi = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
        mTitle = findViewById(R.id.title_textview);
        mTitle.setText(R.string.pick_list);
        RecyclerView recycler = findViewById(R.id.picklist_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The handlers forward through PickListActivity.this, so a subclass's overrides of the
        // three methods are the ones reached.
        mAdapter = new UpdateVoucherAdapter(this, new RecyclerListener() {
            @Override
            public void OnClickListItem(int adapterPosition, int bindPosition) {
                PickListActivity.this.OnClickListItem(adapterPosition, bindPosition);
            }

            @Override
            public void OnClickItem(StockPickList stockPickList, int position) {
                PickListActivity.this.OnClickItem(stockPickList, position);
            }

            @Override
            public void OnClickView(View view, int position) {
                PickListActivity.this.OnClickView(view, position);
            }
        });
        // PutawayActivity turns the scanner back on after this runs; the pick list itself has
        // none.
        mAdapter.disableScanner(true);
        recycler.setAdapter(mAdapter);
        // submit is overridable, so a subclass's version runs from this button.
        findViewById(R.id.submit_button).setOnClickListener(v -> submit());
        webServices.setFont(findViewById(R.id.parent));
        // Must come after mAdapter is created, since the load callback calls mAdapter.setData.
        loadLines();
    }

    protected Call<JsonElement> linesCall() {
        return mApi.getPickList(quoteId);
    }

    /**
     * itemsJson is the Gson JSON of the whole mQuoteDetails list, built in submit.
     */
    protected Call<CommonResponse> saveCall(String itemsJson) {
        return mApi.saveStockSelection(quoteId, itemsJson);
    }

    protected void loadLines() {
        Util.showProgressDialog(this);
        linesCall().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Util.removeProgressDialog();
                // Only a JSON object is read; a null body or an array leads to the generic error
                // below.
                JsonObject body = response.body() != null && response.body().isJsonObject() ? response.body().getAsJsonObject() : null;
                // Success needs both a "data" member and a status equal to "success", compared
                // ignoring case.
                if (body != null && body.has("data") && "success".equalsIgnoreCase(body.get("status").getAsString())) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds QuoteDetail objects rather than maps.
                    mQuoteDetails = new Gson().fromJson(body.get("data"), new TypeToken<ArrayList<QuoteDetail>>() {
                    }.getType());
                    // The pending edit referred to objects of the old list, so it is dropped
                    // rather than written into the new one.
                    mTouchedStock = null;
                    // Runs before setData, so a subclass can change the lines before they are
                    // first displayed.
                    onLinesLoaded();
                    mAdapter.setData(mQuoteDetails);
                } else {
                    // Prefers the server's own "message" over the generic text.
                    displayToastError(body != null && body.has("message") ? body.get("message").getAsString() : MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Util.removeProgressDialog();
                displayToastError(MessageList.error_fetching_data);
            }
        });
    }

    /** Called with the lines loaded, before they are shown. */
    protected void onLinesLoaded() {
    }

    /** Writes the quantity typed into the tapped stock line back into its order line. */
    protected void keepTypedQuantities() {
        // multiStockData is a JSON string, so the stock lines are parsed, updated and written back
        // as text. Example: entries with stockId "A" and "B", tapped "B" with qty 3, give "B" qty
        // 3 and leave "A" untouched.
        if (mTouchedStock == null) return;
        QuoteDetail line = mQuoteDetails.get(mTouchedLine);
        List<StockPickList> stock = new Gson().fromJson(line.multiStockData, new TypeToken<List<StockPickList>>() {
        }.getType());
        for (StockPickList stockLine : stock) {
            // TextUtils.equals treats two nulls as equal, and every entry with a matching id is
            // updated, not just the first.
            if (TextUtils.equals(stockLine.stockId, mTouchedStock.stockId)) {
                stockLine.qty = mTouchedStock.qty;
                stockLine.grossQty = mTouchedStock.grossQty;
            }
        }
        line.multiStockData = new Gson().toJson(stock);
        // Cleared so that a second call before the next tap does nothing.
        mTouchedStock = null;
    }

    protected void submit() {
        // Without this the quantity typed into the last tapped stock line would be missing from
        // the JSON sent.
        keepTypedQuantities();
        Util.showProgressDialog(this);
        saveCall(new Gson().toJson(mQuoteDetails)).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Util.removeProgressDialog();
                if (response.body() != null && "success".equalsIgnoreCase(response.body().getStatus())) {
                    displayToastSuccess(response.body().getMessage());
                    // The "refresh" extra tells the calling screen to reload; the screen closes
                    // only on success, so a failed save can be retried.
                    setResult(RESULT_OK, new Intent().putExtra("refresh", true));
                    finish();
                } else {
                    displayToastError(response.body() != null ? response.body().getMessage() : MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Util.removeProgressDialog();
                displayToastError(MessageList.error_fetching_data);
            }
        });
    }

    /** A line's custom price button. */
    public void OnClickListItem(int adapterPosition, int bindPosition) {
    }

    /** A stock line's quantity field: what is typed into it next is the quantity picked there. */
    public void OnClickItem(StockPickList stockPickList, int position) {
        // Saves the previous stock line's typed quantity before switching, so edits to several
        // lines in turn are all kept.
        keepTypedQuantities();
        mTouchedStock = stockPickList;
        mTouchedLine = position;
    }

    /** A line's scanner. */
    public void OnClickView(View view, int position) {
    }

    @Override
    protected void grandPermission(int code, boolean isSuccess) {
    }
}
