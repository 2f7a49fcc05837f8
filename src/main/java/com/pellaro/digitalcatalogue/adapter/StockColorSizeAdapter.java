/*
 * Binds each ProductData of a product to a chip with its size and colour and its formatted stock.
 * The chip border is green when stock is above zero and red otherwise.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.R;
import com.plexussquaredc.util.Util;

import java.util.List;

/**
 * The stock of each size and colour of a product, one chip each: green with stock, red without.
 */
public class StockColorSizeAdapter extends RecyclerView.Adapter<StockColorSizeAdapter.StockHolder> {

    private final Context mContext;
    /**
     * Held by reference; the adapter never changes it.
     */
    private final List<ProductData> mProductDataList;

    public StockColorSizeAdapter(Context context, List<ProductData> productDataList) {
        this.mContext = context;
        this.mProductDataList = productDataList;
    }

    @NonNull
    @Override
    public StockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockHolder(LayoutInflater.from(mContext).inflate(R.layout.stock_color_size_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockHolder holder, int position) {
        ProductData data = mProductDataList.get(position);
        // trim removes the joining space when colour or size is empty; for example size "M" with
        // colour "" gives "M".
        String size = (data.getSizeUnitValue() + " " + data.getColor()).trim();
        holder.size.setText(size);
        holder.stock.setText(Util.convertQuantity(String.valueOf(data.getStock())));
        // Zero or negative stock both give the red border.
        holder.itemView.setBackground(ContextCompat.getDrawable(mContext, data.getStock() > 0
                ? R.drawable.add_remove_layout_boarder_green : R.drawable.add_remove_layout_boarder_red));
    }

    @Override
    public int getItemCount() {
        return mProductDataList.size();
    }

    static class StockHolder extends RecyclerView.ViewHolder {
        final TextView size;
        final TextView stock;

        StockHolder(View view) {
            super(view);
            size = view.findViewById(R.id.stock_size_tv);
            stock = view.findViewById(R.id.stock_qty_tv);
        }
    }
}
