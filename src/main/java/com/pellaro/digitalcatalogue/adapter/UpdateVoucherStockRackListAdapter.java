/*
 * Lists the stock entries of one voucher line, showing godown, rack, type, stock, batch, expiry,
 * barcode and ordered quantity, with an editable picked quantity. The constructor keeps the
 * caller's list itself, not a copy. A TextWatcher owned by each holder writes typed quantities
 * straight into that list's items as qty and grossQty. The watcher's position is reset at the
 * start of every bind, before any setText fires it. Column visibility follows the app's godown
 * column features, and tapping the quantity field reports the item to the RecyclerListener.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.plexussquaredc.util.Util;

import java.util.List;

public class UpdateVoucherStockRackListAdapter extends RecyclerView.Adapter<UpdateVoucherStockRackListAdapter.MyViewHolder> {


    /**
     * This is the object the caller passed in, so qty, grossQty and rack changes made here are
     * visible through the caller's references.
     */
    private final List<StockPickList> mStockPickListList;
    private final Context mContext;
    private final PickListActivity.RecyclerListener mRecyclerListner;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions mDisplayImageOptions;
    private final WebServices wsObj = new WebServices();

    public UpdateVoucherStockRackListAdapter(Context mContext,
                                             List<StockPickList> mStockPickListList,
                                             PickListActivity.RecyclerListener recyclerListener) {
        this.mStockPickListList = mStockPickListList;
        this.mContext = mContext;
        this.mRecyclerListner = recyclerListener;

        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50).cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true).build();
    }

    @NonNull
    @Override
    public UpdateVoucherStockRackListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_row_update_vouchert, parent, false);
        // Each holder gets its own watcher, which the holder's constructor attaches once, so
        // binding never stacks watchers on the EditText.
        return new MyViewHolder(view, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull final UpdateVoucherStockRackListAdapter.MyViewHolder holder, final int position) {

        //..The text watcher keeps the position of this row's EditText
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        // The position update above must come before any setText below, because setText fires
        // onTextChanged, and that writes the parsed text into qty and grossQty of the item at the
        // watcher's position.
        StockPickList stockPickList = mStockPickListList.get(position);

        // String.valueOf of a number is never empty, so this tests only that qty's text isn't "0";
        // a picked row gets the receivable colour.
        if (!TextUtils.isEmpty(String.valueOf(stockPickList.qty)) && !String.valueOf(stockPickList.qty).equalsIgnoreCase("0")) {
            holder.quantity_edt.setText(Util.convertQuantity(String.valueOf(stockPickList.qty)));
            holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
        } else {
            holder.quantity_edt.setText("");
        }
        // When godown scanning from a location barcode is off, the background is chosen again: a
        // qty equal to orderedQty gives the receivable colour, any other non-zero qty light blue,
        // and zero the payable colour.
        if (!UILApplication.getAppFeatures().isScan_godwon_from_location_barcode()) {
            if (!TextUtils.isEmpty(String.valueOf(stockPickList.qty))
                    && !String.valueOf(stockPickList.qty).equalsIgnoreCase("0")) {
                holder.quantity_edt.setText(Util.convertQuantity(String.valueOf(stockPickList.qty)));
                if (stockPickList.qty == stockPickList.orderedQty) {
                    holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.receivable_background));
                } else {
                    holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_light_background));
                }

            } else {
                holder.quantity_edt.setText("");
                holder.parent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.payable_background));
            }

            // This check runs last in the branch, so it decides what is shown: a green curved
            // border for a highlighted item and white for every other item.
            if (stockPickList.isHighlighted) {
                holder.parent.setBackgroundResource(R.drawable.curved_border_green);
            } else {
                holder.parent.setBackgroundColor(Color.WHITE);
            }
        }
        if (!TextUtils.isEmpty(stockPickList.rack)) {
            // Removes double quotes from rack in the list item itself, not only in the displayed
            // text.
            stockPickList.rack = stockPickList.rack.replace("\"", "");
        }
        try {
            {
                holder.quantity_edt.setVisibility(View.VISIBLE);
                holder.scanner_iv.setVisibility(View.GONE);
                // Godown and rack fall back to godownName and rackName when the short values are
                // empty.
                holder.godown.setText(TextUtils.isEmpty(stockPickList.godown) ? String.valueOf(stockPickList.godownName) : stockPickList.godown);
                holder.rack.setText(TextUtils.isEmpty(stockPickList.rack) ? String.valueOf(stockPickList.rackName) : stockPickList.rack);
                holder.type.setText(stockPickList.type);
                // When Util.isVega() is true, the barcode view shows Itemcode instead of Barcode.
                holder.barcode_tv.setText(!Util.isVega() ? stockPickList.Barcode : stockPickList.Itemcode);
                if (UILApplication.getAppFeatures().getGodown_columns().contains("stock")) {
                    // A positive grossStock is shown through an int cast that drops any fraction;
                    // otherwise stock is shown.
                    holder.stock.setText(stockPickList.grossStock > 0 ? String.valueOf((int) stockPickList
                            .grossStock) : String.valueOf(stockPickList.stock));
                    holder.stock.setVisibility(View.VISIBLE);
                } else {
                    holder.stock.setVisibility(View.GONE);
                }
                if (UILApplication.getAppFeatures().getGodown_columns().contains("ExpiryDate")) {
                    // A missing expiry is made INVISIBLE rather than GONE, so the row keeps the
                    // column's space and lines up with the others; GONE is used only when the
                    // column is switched off.
                    if (!TextUtils.isEmpty(stockPickList.ExpiryDate)) {
                        holder.ExpiryDate
                                .setText(stockPickList.ExpiryDate);
                        holder.ExpiryDate.setVisibility(View.VISIBLE);
                    } else {
                        holder.ExpiryDate.setText("");
                        holder.ExpiryDate
                                .setVisibility(View.INVISIBLE);
                    }


                } else {
                    holder.ExpiryDate.setVisibility(View.GONE);
                } if (UILApplication.getAppFeatures().getGodown_columns().contains("batch")) {
                    // The batch column displays Itemcode and follows the same INVISIBLE-when-empty
                    // rule as the expiry column.
                    if (!TextUtils.isEmpty(stockPickList.Itemcode)) {
                        holder.batch_no
                                .setText(stockPickList.Itemcode);
                        holder.batch_no.setVisibility(View.VISIBLE);
                    } else {
                        holder.batch_no.setText("");
                        holder.batch_no
                                .setVisibility(View.INVISIBLE);
                    }


                } else {
                    holder.batch_no.setVisibility(View.GONE);
                }
                holder.godown.setVisibility(View.VISIBLE);
                holder.rack.setVisibility(View.VISIBLE);
                if (UILApplication.getAppFeatures().getGodown_columns().contains("godownName")) {
                    holder.godown.setVisibility(View.VISIBLE);
                } else {
                    holder.godown.setVisibility(View.GONE);

                }
                if (UILApplication.getAppFeatures().getGodown_columns().contains("rackName")) {
                    holder.rack.setVisibility(View.VISIBLE);
                } else {
                    holder.rack.setVisibility(View.GONE);

                }
                if (UILApplication.getAppFeatures().getGodown_columns().contains("barcode")) {
                    holder.barcode_tv.setVisibility(View.VISIBLE);
                } else {
                    // With Util.isVega() the barcode view stays visible even when the barcode
                    // column is switched off.
                    holder.barcode_tv.setVisibility(Util.isVega() ? View.VISIBLE : View.GONE);
                }

                if (!TextUtils.isEmpty(String.valueOf(stockPickList.orderedQty))) {


                    holder.ordered_quantity
                            .setText(String.valueOf(stockPickList.orderedQty));
                    // The ordered quantity is hidden when Util.isVega() is true.
                    holder.ordered_quantity.setVisibility(Util.isVega() ? View.GONE :
                            View.VISIBLE);
                } else {
                    holder.ordered_quantity.setText("");
                    holder.ordered_quantity
                            .setVisibility(View.GONE);
                }
                //...Setting Quantity value... (empty for 0, as above)
                holder.quantity_edt.setText(stockPickList.qty != 0 ? Util.convertQuantity(String.valueOf(stockPickList.qty)) : "");
                holder.quantity_edt.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {

                                                               // Reports the item and its bind-time position; the
                                                               // outer adapter replaces the position with its own
                                                               // row's.
                                                               mRecyclerListner.OnClickItem(mStockPickListList.get(position), position);

                                                           }
                                                       }
                );


            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mStockPickListList == null) {
            return 0;
        } else {
            return mStockPickListList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound to the same
        // position, and its EditText and watcher stay tied to one item.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    //....Class Object used for Quantity EditText.....
    private class MyCustomEditTextListener implements TextWatcher {

        /**
         * Index into mStockPickListList that edits are written to, set by updatePosition at every
         * bind.
         */
        private int position;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // An empty field stores 0, and any other text must parse as an int; both fields take
            // the value, so typing 4 sets qty and grossQty to 4, and this also runs when a bind
            // calls setText.
            int qty = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
            mStockPickListList.get(position).qty = qty;
            mStockPickListList.get(position).grossQty = qty;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        public void updatePosition(int position) {
            this.position = position;
        }
    }


    //....MyViewHolder starts here....
    class MyViewHolder extends RecyclerView.ViewHolder {
        EditText quantity_edt;
        ImageView scanner_iv;
        LinearLayout parent;
        TextView batch_no;
        TextView ExpiryDate;
        TextView stock, rack, type, godown, barcode_tv, stockWarning, grossStock, netStock, ordered_quantity;
        public MyCustomEditTextListener myCustomEditTextListener;

        /**
         * Loads the regular font from mContext's assets and the bold font from the application
         * context's assets each time a holder is created; setFont applies the regular font to the
         * whole row, then the batch and expiry views get the bold one.
         */
        public MyViewHolder(View itemView, MyCustomEditTextListener myCustomEditTextListener) {
            super(itemView);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            quantity_edt = itemView.findViewById(R.id.quantity_edittext);
            stock = itemView.findViewById(R.id.stock_textview);
            batch_no = itemView.findViewById(R.id.batch_no);
            ordered_quantity = itemView.findViewById(R.id.ordered_quantity);
            barcode_tv = itemView.findViewById(R.id.barcode_tv);
            netStock = itemView.findViewById(R.id.net_stock_textview);
            grossStock = itemView.findViewById(R.id.gross_stock_textview);
            stockWarning = itemView.findViewById(R.id.warning_stock);
            rack = itemView.findViewById(R.id.rack_name);
            type = itemView.findViewById(R.id.type_name);
            godown = itemView.findViewById(R.id.godown_name);
            parent = itemView.findViewById(R.id.parent);
            ExpiryDate = itemView.findViewById(R.id.expiry_date);
            this.myCustomEditTextListener = myCustomEditTextListener;
            quantity_edt.addTextChangedListener(myCustomEditTextListener);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(),
                    AppProperty.fontStyle);
            wsObj.setFont(parent, typeface);
            Typeface boldTypeface = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(),
                    AppProperty.fontStyleRobotoBold);
            batch_no.setTypeface(boldTypeface);
            ExpiryDate.setTypeface(boldTypeface);

        }
    }
}
