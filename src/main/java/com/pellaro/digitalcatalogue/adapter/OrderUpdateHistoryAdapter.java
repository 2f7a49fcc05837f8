package com.pellaro.digitalcatalogue.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.OrderHistoryResponse;

import java.util.ArrayList;

/**
 * The update history of an order, one change a row.
 */
public class OrderUpdateHistoryAdapter extends RecyclerView.Adapter<OrderUpdateHistoryAdapter.ViewHolder> {

    private final ArrayList<OrderHistoryResponse.Data> mData = new ArrayList<>();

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
        holder.text.setText(String.valueOf(mData.get(position)));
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
