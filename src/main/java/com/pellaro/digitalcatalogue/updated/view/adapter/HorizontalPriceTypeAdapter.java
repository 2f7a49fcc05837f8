/*
 * Shows a list of PriceType values as data-bound items and reports taps through RecyclerListner.
 * setData copies the given list into the adapter's own list and redraws every row.
 * onBindViewHolder binds one PriceType and wires the item's parent view, so a tap hands the view
 * and the holder's current position to the listener.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.databinding.HorizontalPriceTypeItemBinding;
import com.pellaro.digitalcatalogue.updated.model.PriceType;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * The price types of a product in a row of chips; a tap on a chip is handed on with its position.
 */
public class HorizontalPriceTypeAdapter extends RecyclerView.Adapter<HorizontalPriceTypeAdapter.PriceTypeHolder> {

    private final Context mContext;
    private final RecyclerListner mRecyclerListner;
    /**
     * The adapter's own copy, so changing the caller's list after setData has no effect until
     * setData is called again.
     */
    private final ArrayList<PriceType> mPriceTypes = new ArrayList<>();

    public HorizontalPriceTypeAdapter(Context context, RecyclerListner recyclerListner) {
        this.mContext = context;
        this.mRecyclerListner = recyclerListner;
    }

    /**
     * Clears, then refills and calls notifyDataSetChanged, so every row is rebound; a null list
     * makes addAll throw.
     */
    public void setData(ArrayList<PriceType> priceTypes) {
        mPriceTypes.clear();
        mPriceTypes.addAll(priceTypes);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PriceTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HorizontalPriceTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.horizontal_price_type_item, parent, false);
        return new PriceTypeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceTypeHolder holder, int position) {
        holder.binding.setPriceType(mPriceTypes.get(position));
        // Applies the binding now rather than on the next frame, so a recycled chip does not
        // briefly show the PriceType it held before.
        holder.binding.executePendingBindings();
        // The position is read when the tap happens, not when the row was bound, so it stays right
        // after rows move. It is RecyclerView.NO_POSITION (-1) if the row has been removed.
        holder.binding.parent.setOnClickListener(view -> mRecyclerListner.OnClickItem(view, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mPriceTypes.size();
    }

    static class PriceTypeHolder extends RecyclerView.ViewHolder {
        final HorizontalPriceTypeItemBinding binding;

        PriceTypeHolder(HorizontalPriceTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
