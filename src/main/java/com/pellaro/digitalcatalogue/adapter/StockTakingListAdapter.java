/*
 * Binds each StockList of one product to a row with its godown, rack and stock, formatting the
 * stock with Util.convertQuantity. Which of the three columns are shown depends on the
 * godown-columns setting read from UILApplication's app features. A tap on a row goes to
 * TclStockFragment.RecyclerListener with the StockList and its position at tap time.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The godown stock rows (godown, rack, stock) of one product in the stock-taking list; the
 * columns follow the configured godown columns, as the list's header does. A tap on a row is
 * handed to the listener.
 */
public class StockTakingListAdapter extends RecyclerView.Adapter<StockTakingListAdapter.StockHolder> {

    private final Context context;
    /**
     * The caller's list, held by reference, so changes to it show once the adapter is notified.
     */
    private final ArrayList<StockList> stockLists;
    private final TclStockFragment.RecyclerListener listener;

    public StockTakingListAdapter(Context context, ArrayList<StockList> stockLists, TclStockFragment.RecyclerListener listener) {
        this.context = context;
        this.stockLists = stockLists;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockHolder(LayoutInflater.from(context).inflate(R.layout.item_stock_taking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockHolder holder, int position) {
        StockList stock = stockLists.get(position);
        // Read on every bind, so a change to the setting shows as rows are bound again.
        String columns = UILApplication.getAppFeatures().getGodown_columns();
        // The setting is checked by substring; hidden columns use GONE, so they take no space and
        // the row lines up with the header built from the same setting.
        holder.godown_tv.setVisibility(columns.contains("godownName") ? View.VISIBLE : View.GONE);
        holder.rack_tv.setVisibility(columns.contains("rackName") ? View.VISIBLE : View.GONE);
        holder.stock_tv.setVisibility(columns.contains("stock") ? View.VISIBLE : View.GONE);
        holder.godown_tv.setText(stock.getGodownName());
        holder.rack_tv.setText(stock.getRackName());
        holder.stock_tv.setText(Util.convertQuantity(String.valueOf(stock.getStock())));
        // The StockList is captured at bind time; the position is read only when the row is
        // tapped.
        holder.itemView.setOnClickListener(view -> listener.OnClickItem(stock, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return stockLists.size();
    }

    public static class StockHolder extends RecyclerView.ViewHolder {
        TextView godown_tv;
        TextView rack_tv;
        TextView stock_tv;

        public StockHolder(View itemView) {
            super(itemView);
            godown_tv = itemView.findViewById(R.id.godown_tv);
            rack_tv = itemView.findViewById(R.id.rack_tv);
            stock_tv = itemView.findViewById(R.id.stock_tv);
        }
    }
}
