/*
 * Binds each QuoteRequest of the caller's list to an order_history_item row and reports taps
 * through RecyclerTypeListener with an action string. onBindViewHolder fills the binding and
 * formats the total amount and quantity itself. It then hooks every tappable view of the row to a
 * TabFragment action through ViewHolder.on, which reads the row position at tap time. The list is
 * held by reference, so the caller changes it and then notifies the adapter.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.TabFragment;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.databinding.OrderHistoryItemBinding;
import com.pellaro.listner.RecyclerTypeListener;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The orders of the order list, one order_history_item a row. A tap on the row opens the order
 * (ORDER_DETAILS); each of its buttons hands its own TabFragment action to the listener.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    private final ArrayList<QuoteRequest> mOrders;
    private final RecyclerTypeListener mListener;

    public OrderHistoryAdapter(ArrayList<QuoteRequest> orders, RecyclerTypeListener listener) {
        mOrders = orders;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        OrderHistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.order_history_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuoteRequest order = mOrders.get(position);
        OrderHistoryItemBinding binding = holder.binding;
        binding.setOrder(order);
        binding.setAppfeatures(UILApplication.getAppFeatures());
        // The amount and quantity are put into the TextViews by hand: the amount through
        // Util.format, and the quantity as its decimal text, e.g. 5 becomes "5".
        binding.tvTotalAmt.setText(Util.format(order.getTotalAmt1()));
        binding.tvTotalQty.setText(String.valueOf(order.getTotalQty()));
        // Flushes the bindings immediately, so a recycled row shows this order at once rather than
        // after the next frame.
        binding.executePendingBindings();

        // Every bind sets these listeners again, and each setOnClickListener replaces the view's
        // previous listener, so listeners don't pile up on recycled rows. A tap anywhere on the
        // row's layout opens the order details.
        holder.on(binding.mylayout, TabFragment.ORDER_DETAILS);
        holder.on(binding.updateStatusBtn, TabFragment.UPDATE_STATUS);
        holder.on(binding.deleteOrder, TabFragment.DELETE_ORDER);
        holder.on(binding.cancelOrder, TabFragment.CANCEL_ORDER);
        holder.on(binding.navigationIb, TabFragment.NAVIGATION);
        holder.on(binding.pdfOrder, TabFragment.PDF_INVOICE);
        holder.on(binding.pdfThermalOrder, TabFragment.THERMAL_INVOICE);
        holder.on(binding.shareInvoiceImagebutton, TabFragment.SHARE);
        holder.on(binding.attachmentImagebutton, TabFragment.ATTACHMENT);
        holder.on(binding.stockSelectionImagebutton, TabFragment.STOCK_SELECTION);
        holder.on(binding.orderHistory, TabFragment.UPDATE_ORDER_HISTORY);
        holder.on(binding.ratingBar, TabFragment.RATING);
        holder.on(binding.receiptImagebutton, TabFragment.RECEIPT);
        holder.on(binding.paymentInfoIb, TabFragment.PAYMENT_INFO);
        holder.on(binding.overflowImagebutton, TabFragment.OVERFLOW);
        holder.on(binding.recievedPaymentTv, TabFragment.PAYMENT_RECEIVED);
        holder.on(binding.paymentTv, TabFragment.PAYMENT);
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * Not static, so on() can reach the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final OrderHistoryItemBinding binding;

        ViewHolder(OrderHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * getAdapterPosition is read at tap time, so it follows moved rows and is -1
         * (RecyclerView.NO_POSITION) once the row is gone.
         */
        void on(View view, String action) {
            view.setOnClickListener(v -> mListener.OnClickItem(v, action, getAdapterPosition()));
        }
    }
}
