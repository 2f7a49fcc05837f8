/*
 * Shows each OrderHistoryResponse.Data as a single TextView row built in code, joining date,
 * status and remarks with double spaces. Sales executives and agents also see who made the change
 * and their role.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.OrderHistoryResponse;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The update history of an order, one change a row.
 */
public class OrderUpdateHistoryAdapter extends RecyclerView.Adapter<OrderUpdateHistoryAdapter.ViewHolder> {

    private final ArrayList<OrderHistoryResponse.Data> mData = new ArrayList<>();

    /**
     * Copies the items in, so the caller's list can change without affecting the rows until the
     * next setData.
     */
    public void setData(ArrayList<OrderHistoryResponse.Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderHistoryResponse.Data update = mData.get(position);
        // Who made the change is shown only where the dialog shows its columns.
        String by = Util.isSalesExicutiveOrAgent() ? "  " + update.getModifiedBy() + "  " + update.getUserRole() : "";
        holder.text.setText(update.getModifiedDate() + "  " + update.getOrderStatus() + "  " + update.getRemarks() + by);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
