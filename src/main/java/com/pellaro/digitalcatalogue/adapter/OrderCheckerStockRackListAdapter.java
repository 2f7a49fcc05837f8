package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.activity.OrderCheckerActivity;

import java.util.ArrayList;

/**
 * The stock entries (godown, rack, stock) of one order line in the order checker; a tap picks one.
 */
public class OrderCheckerStockRackListAdapter extends RecyclerView.Adapter<OrderCheckerStockRackListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<StockPickList> mStocks;
    private final OrderCheckerActivity.RecyclerListener mListener;

    public OrderCheckerStockRackListAdapter(Context context, ArrayList<StockPickList> stocks, OrderCheckerActivity.RecyclerListener listener) {
        mContext = context;
        mStocks = stocks;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(mContext));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StockPickList stock = mStocks.get(position);
        holder.text.setText(stock.godown + " / " + stock.rack + " : " + stock.stock);
        holder.text.setOnClickListener(v -> mListener.OnClickItem(stock, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mStocks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
