/*
 * Binds each StockPickList of one order line to a row showing its godown, rack, stock and picked
 * quantity, with a checkbox reflecting isSelected. The checkbox has no listener of its own; a tap
 * anywhere on the row goes to OrderCheckerActivity.RecyclerListener, and the row changes only when
 * that listener changes the object and the list is rebound.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.OrderCheckerActivity;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The stock lines (godown, rack, stock, picked quantity) of one order line in the order checker,
 * each with its tick. A tap on a line is handed to the listener, which ticks or unticks it.
 */
public class OrderCheckerStockRackListAdapter extends RecyclerView.Adapter<OrderCheckerStockRackListAdapter.StockRackHolder> {

    private final Context context;
    /**
     * The caller's own list, held by reference, so changes made to it appear after a notify call.
     */
    private final ArrayList<StockPickList> stockPickLists;
    private final OrderCheckerActivity.RecyclerListener listner;

    public OrderCheckerStockRackListAdapter(Context mContext, ArrayList<StockPickList> stockPickLists, OrderCheckerActivity.RecyclerListener mOnListner) {
        this.context = mContext;
        this.stockPickLists = stockPickLists;
        this.listner = mOnListner;
    }

    @NonNull
    @Override
    public StockRackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockRackHolder(LayoutInflater.from(context).inflate(R.layout.item_order_checker_stock_rack, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockRackHolder holder, int position) {
        StockPickList stockPickList = stockPickLists.get(position);
        holder.select_cb.setChecked(stockPickList.isSelected);
        // An empty or null godownName falls back to godown; the rack column does the same with
        // rackName and rack.
        holder.godown_tv.setText(TextUtils.isEmpty(stockPickList.godownName) ? stockPickList.godown : stockPickList.godownName);
        holder.rack_tv.setText(TextUtils.isEmpty(stockPickList.rackName) ? stockPickList.rack : stockPickList.rackName);
        // grossStock is shown when positive, otherwise stock; for example grossStock 0 and stock
        // 12 show 12, formatted by Util.convertQuantity.
        holder.stock_tv.setText(Util.convertQuantity(String.valueOf(stockPickList.grossStock > 0 ? stockPickList.grossStock : stockPickList.stock)));
        holder.qty_tv.setText(String.valueOf(stockPickList.qty));
        // The object is captured at bind time, while the position is read when the row is tapped.
        holder.itemView.setOnClickListener(view -> listner.OnClickItem(stockPickList, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return stockPickLists.size();
    }

    public static class StockRackHolder extends RecyclerView.ViewHolder {
        CheckBox select_cb;
        TextView godown_tv;
        TextView rack_tv;
        TextView stock_tv;
        TextView qty_tv;

        public StockRackHolder(View itemView) {
            super(itemView);
            select_cb = itemView.findViewById(R.id.select_cb);
            godown_tv = itemView.findViewById(R.id.godown_tv);
            rack_tv = itemView.findViewById(R.id.rack_tv);
            stock_tv = itemView.findViewById(R.id.stock_tv);
            qty_tv = itemView.findViewById(R.id.qty_tv);
        }
    }
}
