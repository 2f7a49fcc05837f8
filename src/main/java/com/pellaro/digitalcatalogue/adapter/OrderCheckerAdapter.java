/*
 * Shows the lines of an order for checking, one row per QuoteDetail handed to setData, with name,
 * a code-colour-size line, quantity, price, amount, a product image and a nested list of stock
 * rack entries. Price data and rack entries arrive as JSON strings on each item and are parsed
 * with Gson on every bind. Clicks on the scanner icon and on nested rack entries go to the
 * activity's listener with the outer row's adapter position at click time. The flag from
 * disableScanner is read only while binding, so it takes effect at the next setData or refresh.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.OrderCheckerActivity;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderCheckerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Universal Image Loader's shared singleton, used with mDisplayOpns for every product image.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private final DisplayImageOptions mDisplayOpns;
    private final OrderCheckerActivity.RecyclerListener listner;
    /**
     * Owned by the adapter; setData copies references into it, so later changes to the caller's
     * list do not reach it.
     */
    private final ArrayList<QuoteDetail> pickLists = new ArrayList<>();

    /**
     * Read only in onBindViewHolder; true hides and disables the scanner icon on every row bound
     * afterwards.
     */
    private boolean mDisabled;
    public OrderCheckerAdapter(Context mContext, OrderCheckerActivity.RecyclerListener mOnListner) {
        this.context = mContext;
        this.listner = mOnListner;
        // The error drawable stands in for an empty address, while loading and on failure;
        // resetViewBeforeLoading clears a recycled row's old image, loading waits 50 ms and fades
        // in over one second, images are cached in memory and on disk, and RGB_565 uses two bytes
        // per pixel with no alpha.
        mDisplayOpns = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000)).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).build();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picklist, parent, false);
        return new PickListHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        QuoteDetail item = pickLists.get(position);
        ((PickListHolder) holder).product_name_text_view.setText(item.productName);
        // Each present part is followed by five spaces and missing parts are skipped, so code
        // "A12", no colour and size "XL" give "A12     XL     ".
        StringBuilder infoStr = new StringBuilder();
        if (!TextUtils.isEmpty(item.itemCode)) {
            infoStr.append(item.itemCode);
            infoStr.append("     ");
        }
        if (!TextUtils.isEmpty(item.color)) {
            infoStr.append(item.color);
            infoStr.append("     ");
        }
        if (!TextUtils.isEmpty(item.sizeUnitValue)) {
            infoStr.append(item.sizeUnitValue);
            infoStr.append("     ");
        }
        // INVISIBLE keeps the icon's space in the layout, so the row's layout is the same whether
        // or not scanning is allowed.
        if (mDisabled) {
            ((PickListHolder) holder).scanner_iv.setVisibility(View.INVISIBLE);
            ((PickListHolder) holder).scanner_iv.setEnabled(false);
        } else {
            ((PickListHolder) holder).scanner_iv.setVisibility(View.VISIBLE);
            ((PickListHolder) holder).scanner_iv.setEnabled(true);
        }

        ((PickListHolder) holder).item_code_text_view.setText(infoStr.toString());
        ((PickListHolder) holder).quantity_text_view.setText(String.valueOf(item.quantity));
        // Gson returns null for a null JSON string, which shows 0.00 for both fields; otherwise
        // the amount is mrp times quantity, so mrp 250 and quantity 3 show 750 through
        // Util.format. Malformed JSON is caught and logged, and neither field is set.
        try {
            Gson gson = new Gson();
            ProductStockInfo productStockInfo = gson.fromJson(item.productInfoJson, ProductStockInfo.class);

            if (productStockInfo != null ) {
                ((PickListHolder) holder).price_text_view.setText(Util.addCurrencySymbol() + Util.format(productStockInfo.mrp));
                ((PickListHolder) holder).amount_text_view.setText(Util.addCurrencySymbol() + Util.format((productStockInfo.mrp * item.quantity)));
            } else {
                ((PickListHolder) holder).price_text_view.setText(Util.addCurrencySymbol() + "0.00");
                ((PickListHolder) holder).amount_text_view.setText(Util.addCurrencySymbol() + "0.00");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The address is the files host, then the merchant path in upper case, then the item's
        // image name.
        imageLoader.displayImage(ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + item.productImage, ((PickListHolder) holder).imageView, mDisplayOpns);

        // A fresh layout manager and nested adapter are created on every bind and replace the ones
        // set on the recycled row.
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(context);
        recyclerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ArrayList<StockPickList> stocklists = new ArrayList<>();
        ArrayList<StockPickList> stocklisSelection = new ArrayList<>();
        if (!TextUtils.isEmpty(item.currentMultiStock)) {
            Gson gson = new Gson();
            stocklisSelection = gson.fromJson(item.currentMultiStock, new TypeToken<List<StockPickList>>() {
            }.getType());
        }
        // Every parsed rack entry gets the line's ordered quantity in orderedQty; the rack list
        // and its header appear only when at least one entry was parsed, and otherwise both are
        // hidden.
        if ( !TextUtils.isEmpty(item.multiStockData)) {
            Gson gson = new Gson();
            stocklists = gson.fromJson(item.multiStockData, new TypeToken<List<StockPickList>>() {
            }.getType());


            if ( stocklists.size() > 0 && !TextUtils.isEmpty(item.multiStockData)) {

                for (StockPickList mPickList : stocklists) {
                    mPickList.orderedQty = item.quantity;
                }
                ((PickListHolder) holder).stock_rack_rv.setVisibility(View.VISIBLE);
                ((PickListHolder) holder).header_layout.setVisibility(View.VISIBLE);
            } else {
                ((PickListHolder) holder).stock_rack_rv.setVisibility(View.GONE);
                ((PickListHolder) holder).header_layout.setVisibility(View.GONE);
            }
        } else {
            ((PickListHolder) holder).stock_rack_rv.setVisibility(View.GONE);
            ((PickListHolder) holder).header_layout.setVisibility(View.GONE);
        }



        // Built even when stocklists is empty. A click in the rack list reaches the activity with
        // the outer row's adapter position instead of the rack entry's own index;
        // getAdapterPosition is read at click time, so it follows the row if the list has changed
        // since binding. The other two callbacks do nothing.
        OrderCheckerStockRackListAdapter mPickListAdapter = new OrderCheckerStockRackListAdapter(context, stocklists, new OrderCheckerActivity.RecyclerListener() {
            @Override
            public void OnClickItem(StockPickList item, int itemPosition) {
                listner.OnClickItem(item, holder.getAdapterPosition());
            }

            @Override
            public void OnClickListItem(int layoutPosition, int listPosition) {

            }

            @Override
            public void OnClickView(View view, int viewPosition) {
            }
        });

        ((PickListHolder) holder).stock_rack_rv.setLayoutManager(recyclerLayoutManager);
        ((PickListHolder) holder).stock_rack_rv.setAdapter(mPickListAdapter);
        ((PickListHolder) holder).scanner_iv.setOnClickListener(new View.OnClickListener() {
            // Passes the icon view and the row's position at click time to the activity.
            @Override
            public void onClick(View view) {
                listner.OnClickView(view, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return pickLists.size();
    }

    /**
     * Static holder that looks up the row's views once; the rack list, its header and the scanner
     * icon are found here so binding can show, hide or disable them.
     */
    public static class PickListHolder extends RecyclerView.ViewHolder {
        TextView product_name_text_view;
        TextView quantity_text_view;
        TextView item_code_text_view;
        TextView price_text_view;
        TextView amount_text_view;
        ImageView imageView;
        LinearLayout parent;
        RecyclerView stock_rack_rv;
        WebServices services = new WebServices();
        ImageView scanner_iv;
        LinearLayout header_layout;
        LinearLayout amount_layout;
        LinearLayout item_code_layout;
        LinearLayout name_layout;
        LinearLayout price_layout;
        TextView color_text_view;
        TextView size_text_view;

        public PickListHolder(View itemView) {
            super(itemView);
            stock_rack_rv = itemView.findViewById(R.id.recycler_stock_rack_listrv);
            header_layout = itemView.findViewById(R.id.header_layout);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            product_name_text_view = itemView.findViewById(R.id.product_name_text_view);
            quantity_text_view = itemView.findViewById(R.id.quantity_text_view);
            item_code_text_view = itemView.findViewById(R.id.item_code_text_view);
            price_text_view = itemView.findViewById(R.id.price_text_view);
            amount_text_view = itemView.findViewById(R.id.amount_text_view);
            imageView = itemView.findViewById(R.id.product_image_view);
            parent = itemView.findViewById(R.id.parent);
            services.setFont(parent);
        }
    }

    /**
     * Only stores the flag; rows already on screen change at their next bind, such as after
     * setData.
     */
    public void disableScanner(boolean disable) {
        mDisabled = disable;
    }


    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged reports no finer
     * change.
     */
    public void setData(ArrayList<QuoteDetail> items) {
        pickLists.clear();
        pickLists.addAll(items);
        notifyDataSetChanged();
    }
}
