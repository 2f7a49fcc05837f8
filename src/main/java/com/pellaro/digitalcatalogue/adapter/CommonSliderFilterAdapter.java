/*
 * Shows filter chips built in code from SizeFilter items, painting the selected ones dark grey
 * with white text and the others plain. A chip tap is passed to RecyclerListner with the chip's
 * position at tap time.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.SizeFilter;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * A strip of filter chips (such as the days of the week); the selected one is highlighted and a
 * tap goes to the listener with the chip's position.
 */
public class CommonSliderFilterAdapter extends RecyclerView.Adapter<CommonSliderFilterAdapter.ViewHolder> {

    private final RecyclerListner mListener;
    /**
     * Filled only by setData, which copies the given items, so later changes to the caller's list
     * show only after another setData.
     */
    private final ArrayList<SizeFilter> mFilters = new ArrayList<>();

    public CommonSliderFilterAdapter(RecyclerListner listener) {
        mListener = listener;
    }

    public void setData(ArrayList<SizeFilter> filters) {
        mFilters.clear();
        mFilters.addAll(filters);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout file is inflated; padding is given in pixels.
        TextView chip = new TextView(parent.getContext());
        chip.setPadding(24, 12, 24, 12);
        return new ViewHolder(chip);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SizeFilter filter = mFilters.get(position);
        holder.chip.setText(filter.getName());
        holder.chip.setBackgroundColor(filter.isSelected() ? Color.DKGRAY : Color.TRANSPARENT);
        holder.chip.setTextColor(filter.isSelected() ? Color.WHITE : Color.BLACK);
        // getAdapterPosition is read at tap time, so the position stays right after items move,
        // but it is RecyclerView.NO_POSITION for a row being removed.
        holder.chip.setOnClickListener(v -> mListener.OnClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView chip;

        ViewHolder(TextView chip) {
            super(chip);
            this.chip = chip;
        }
    }
}
