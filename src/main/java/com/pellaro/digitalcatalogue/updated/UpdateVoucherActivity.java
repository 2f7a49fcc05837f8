/*
 * Reuses the base pick list to edit an order voucher. When the lines load, a separate copy of each
 * is kept in a shared map by pdId, holding the prices as loaded. Clicking a line remembers it and
 * opens the stock dialog. The dialog reports back through addToCart, which writes quantity, price
 * and discount into that line and redraws the list. saveCall supplies the update request that the
 * base screen sends.
 */
package com.pellaro.digitalcatalogue.updated;

import android.os.Bundle;

import com.google.gson.Gson;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.base.CartParams;
import com.pellaro.digitalcatalogue.dialog.UpdateVoucherStockDialog;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.listner.OrderDetailsLister;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Updates an order's voucher (extras "quoteId" and "user_id"): the lines with their stock lines,
 * a line's quantity, price and discount edited in UpdateVoucherStockDialog, all sent at Submit.
 */
public class UpdateVoucherActivity extends PickListActivity implements OrderDetailsLister {

    /** The lines as the server priced them, by pdId. */
    public static HashMap<Integer, QuoteDetail> mOrderActualPriceMap = new HashMap<>();
    /**
     * Links a line click to the dialog's addToCart callback, which edits the line at this index.
     */
    private int mEditedLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(R.string.update_voucher);
    }

    @Override
    protected Call<CommonResponse> saveCall(String itemsJson) {
        // The base class builds itemsJson from the lines; only the request used to send it differs
        // here.
        return mApi.updateVoucherLines(quoteId, itemsJson);
    }

    @Override
    protected void onLinesLoaded() {
        mOrderActualPriceMap.clear();
        for (QuoteDetail line : mQuoteDetails) {
            // The JSON round trip makes an independent copy, so later edits to mQuoteDetails do
            // not change the map entry; if two lines share a pdId, the last one wins.
            mOrderActualPriceMap.put(line.pdId, new Gson().fromJson(new Gson().toJson(line), QuoteDetail.class));
        }
    }

    /** The custom price button of a line opens its editor. */
    @Override
    public void OnClickListItem(int adapterPosition, int bindPosition) {
        keepTypedQuantities();
        mEditedLine = adapterPosition;
        new UpdateVoucherStockDialog().makeDialog(this, mQuoteDetails.get(adapterPosition), String.valueOf(userId), "price1", false, false, this);
    }

    @Override
    public void addToCart(CartParams cartParams) {
        QuoteDetail line = mQuoteDetails.get(mEditedLine);
        // The cast truncates, so a quantity of 2.7 becomes 2.
        line.quantity = (int) cartParams.getQuantity();
        // A price that is empty or not a number throws NumberFormatException here, before the line
        // changes.
        line.priceNew = Double.parseDouble(cartParams.getmPrice());
        // For example, discount "10" with type "%" becomes "10%", while any other type keeps "10"
        // as it is.
        line.discountStr = Util.isNotEmpty(cartParams.getDiscount()) && "%".equals(cartParams.getDiscountType())
                ? cartParams.getDiscount() + "%" : cartParams.getDiscount();
        mAdapter.setData(mQuoteDetails);
    }

    @Override
    public void selectImage(String imagePath, int position) {
    }
}
